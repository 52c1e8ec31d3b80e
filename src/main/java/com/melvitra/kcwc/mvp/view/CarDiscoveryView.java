/*
 * Generic display callback that takes one object of type T, shaped like CarDataView.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarDiscoveryView.java
 */
public interface CarDiscoveryView<T> extends WrapView {

    void showData(T object);
}
