/*
 * Generic single callback that shows one data object of type T.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarDataView.java
 */
public interface CarDataView<T> extends WrapView {

    void showData(T object);
}
