/*
 * Reports joining a lottery as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface JoinLotteryView extends WrapView {
    void JoinLotteryFail(String msg);

    void JoinLotterySuccess();
}
