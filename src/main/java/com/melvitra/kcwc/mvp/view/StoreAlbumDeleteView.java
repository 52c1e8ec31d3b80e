/*
 * Screen callbacks that report that deleting succeeded, or give the error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreAlbumDeleteView extends WrapView {
    void deleteFail(String errorMsg);

    void deleteSuccess();
}
