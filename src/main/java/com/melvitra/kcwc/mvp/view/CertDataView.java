/*
 * Generic single callback that shows one object of type T.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CertDataView.java
 */
public interface CertDataView<T> extends WrapView {

    void showData(T object);
}
