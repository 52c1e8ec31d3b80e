/*
 * One callback that hands the screen a StoreManagerHomeModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreManagerHomeModel;

public interface StoreManagerHomeView extends WrapView {
    void showStoreManagerHome(StoreManagerHomeModel model);
}
