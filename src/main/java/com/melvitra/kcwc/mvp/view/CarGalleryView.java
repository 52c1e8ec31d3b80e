/*
 * Single callback that shows a gallery from a CarGalleryModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarGalleryModel;

public interface CarGalleryView extends WrapView {

    void showGallery(CarGalleryModel carGalleryModel);
}
