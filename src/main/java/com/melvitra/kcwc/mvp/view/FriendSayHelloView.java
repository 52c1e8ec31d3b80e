/*
 * Reports say-hello success with a user id, or failure with a message; each callback carries the
 * isSendAll flag.
 */
package com.melvitra.kcwc.mvp.view;

public interface FriendSayHelloView extends WrapView {
    void sayHelloFail(boolean isSendAll, String msg);

    void sayHelloSuccess(boolean isSendAll, int userId);
}
