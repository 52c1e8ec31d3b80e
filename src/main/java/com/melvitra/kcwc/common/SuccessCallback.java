/*
 * Callback that receives one typed result when an operation succeeds.
 */
package com.melvitra.kcwc.common;

public interface SuccessCallback<T> {
    void onSuccess(T inS);
}
