/*
 * Generic single-callback view whose type parameter fixes the data showData receives.
 */
package com.melvitra.kcwc.mvp.view;

public interface DealerDataView<T> extends WrapView {

    void showData(T data);
}
