/*
 * One generic callback with data of type T and an int that names the caller.
 */
package com.melvitra.kcwc.mvp.view;

public interface TagImagePresentView<T> extends WrapView {
    void showData(T data, int caller);
}
