/*
 * Screen callbacks that report that saving the photo succeeded, or give the error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreSavePhotoView extends WrapView {
    void saveFail(String errorMsg);

    void saveSuccess();
}
