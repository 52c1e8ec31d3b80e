/*
 * Lifecycle contract for presenters: attachView binds a view, and detachView releases it.
 */
package com.melvitra.kcwc.mvp.presenter;

public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();

}
