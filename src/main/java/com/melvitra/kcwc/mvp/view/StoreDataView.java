/*
 * One callback that passes the screen untyped data to show.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreDataView extends WrapView {
    void showData(Object t);
}
