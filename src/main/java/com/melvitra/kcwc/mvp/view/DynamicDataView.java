/*
 * Generic view: typed data on success, or an error message on failure.
 */
package com.melvitra.kcwc.mvp.view;

public interface DynamicDataView<T> extends WrapView {

    void showData(T data);

    void detailsDataFeated(String errorMsg);
}
