/*
 * One callback that hands the screen a StoreAlbumDetailModel to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;

public interface StoreAlbumDetailView extends WrapView {
    void showStoreAlbumDetail(StoreAlbumDetailModel model);
}
