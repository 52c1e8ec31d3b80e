/*
 * Reports cancelling a payment as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface ExhibitionCancelPayView extends WrapView {
    void cancelFail(String msg);

    void cancelSuccess();
}
