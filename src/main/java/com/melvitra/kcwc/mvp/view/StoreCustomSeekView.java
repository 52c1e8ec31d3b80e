/*
 * One callback that passes the screen a StoreCustomManagerModel, the same model type the manager
 * view receives.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;

public interface StoreCustomSeekView extends WrapView {
    void showStoreCustomSeek(StoreCustomManagerModel storeCustomerModel);
}
