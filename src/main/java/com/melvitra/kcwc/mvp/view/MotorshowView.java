/*
 * Generic view that receives one data value of type T from its presenter.
 */
package com.melvitra.kcwc.mvp.view;

public interface MotorshowView<T> extends WrapView {
    void showData(T data);
}
