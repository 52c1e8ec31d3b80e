/*
 * Generic wallet view; the type parameter sets what showData is handed.
 */
package com.melvitra.kcwc.mvp.view;

public interface DealerWalletView<T> extends WrapView {

    public void showData(T data);
}
