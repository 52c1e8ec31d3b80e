/*
 * Success and failure callbacks for deleting or cancelling an activity and for cancelling an
 * application; each success carries the result and its list position, each failure a message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ActivityActionView.java
 */
public interface ActivityActionView extends WrapView {
    void OnActivityDeleteSuccess(Object data, int pos);

    void OnActivityDeleteFail(String errorMessage);

    void OnActivityCancelSuccess(Object data, int pos);

    void OnActivityCancelFail(String errorMessage);

    void OnApplyCancelSuccess(Object data, int pos);

    void OnApplyCancelFail(String errorMessage);
}
