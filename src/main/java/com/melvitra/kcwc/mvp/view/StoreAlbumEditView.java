/*
 * Screen callbacks that report that editing succeeded, or give the error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreAlbumEditView extends WrapView {
    void editFail(String errorMsg);

    void editSuccess();
}
