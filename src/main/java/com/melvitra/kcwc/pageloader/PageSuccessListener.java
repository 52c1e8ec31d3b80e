/*
 * Callback that receives one fetched page of raw data; BasePageLoader implements it.
 */
package com.melvitra.kcwc.pageloader;

public interface PageSuccessListener<B> {
    void onPageSuccess(B b);
}
