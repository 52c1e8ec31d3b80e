/*
 * Cancellation result callbacks: a data string on success, an error string on failure.
 */
package com.melvitra.kcwc.mvp.view;

public interface CancelApplyView extends WrapView {

    void cancelSuccess(String data);

    void cancelFail(String error);
}
