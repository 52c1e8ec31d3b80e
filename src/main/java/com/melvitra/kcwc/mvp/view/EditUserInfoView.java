/*
 * Reports success with no payload, or failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface EditUserInfoView extends WrapView{

    void showOnSuccess();

    void showOnFailure(String msg);

}
