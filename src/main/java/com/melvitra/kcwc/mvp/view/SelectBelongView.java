/*
 * Screen callbacks that report whether the selection was saved, or give the failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface SelectBelongView extends WrapView {
    void selectBelongFail(String msg);

    void selectBelongSuccess();
}
