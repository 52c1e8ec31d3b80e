/*
 * Reports a delete result as an untyped Object, or a failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface DynamicActionPresenterView extends WrapView {
    void showDeleteSuccess(Object result);

    void showDeleteFailed(String msg);
}
