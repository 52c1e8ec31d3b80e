/*
 * Screen callbacks that report that deleting the photo succeeded, or give the failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface StoreDeletePhotoView extends WrapView {
    void deletePhotoFail(String msg);

    void deletePhotoSuccess();
}
