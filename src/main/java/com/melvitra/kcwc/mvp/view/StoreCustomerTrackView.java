/*
 * One callback that passes the screen a StoreCustomManagerModel to show as a track.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;

public interface StoreCustomerTrackView extends WrapView {
    void showStoreCustomerTrack(StoreCustomManagerModel data);
}
