/*
 * One callback that hands the screen a StoreCustomManagerModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;

public interface StoreCustomManagerView extends WrapView {
    void showStoreCustomManager(StoreCustomManagerModel data);
}
