/*
 * Generic screen callbacks: data of type T to show, or an error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface SeekView<T> extends WrapView {
    void showData(T list);

    void showFailed(String errMsg);
}
