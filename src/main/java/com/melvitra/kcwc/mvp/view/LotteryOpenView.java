/*
 * Reports opening a lottery as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface LotteryOpenView extends WrapView {
    void openFail(String msg);

    void openSuccess();
}
