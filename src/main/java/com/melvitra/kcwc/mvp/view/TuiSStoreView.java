/*
 * One callback that hands the screen a TuisongStoreModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TuisongStoreModel;

public interface TuiSStoreView extends WrapView {
    void showStoreModel(TuisongStoreModel model);
}
