/*
 * Generic screen callbacks: data of type T, or an error made of an int and a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreExhibitionDataView<T> extends WrapView {
    void getError(int enent, String msg);

    void showData(T data);
}
