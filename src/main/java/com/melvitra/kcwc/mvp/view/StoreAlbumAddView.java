/*
 * Screen callbacks that report that adding succeeded, or give the error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreAlbumAddView extends WrapView {
    void addFail(String errorMsg);

    void addSuccess();
}
