/*
 * Generic screen callbacks: data of type T on success, a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

public interface SeekDetailsView<T> extends WrapView {
    void dataListDefeated(String msg);

    void dataListSucceed(T data);
}
