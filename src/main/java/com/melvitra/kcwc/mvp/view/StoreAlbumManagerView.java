/*
 * One callback that hands the screen a StoreAlbumManagerModel to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreAlbumManagerModel;

public interface StoreAlbumManagerView extends WrapView {
    void showStoreAlbumManager(StoreAlbumManagerModel model);
}
