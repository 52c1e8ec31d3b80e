/*
 * A single callback that hands the screen untyped data to display.
 */
package com.melvitra.kcwc.mvp.view;

public interface MyWalletView extends WrapView {
    void showData(Object obj);
}
