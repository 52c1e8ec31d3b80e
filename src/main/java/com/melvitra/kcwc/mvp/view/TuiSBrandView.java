/*
 * One callback that hands the screen a TuisongBrandModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TuisongBrandModel;

public interface TuiSBrandView extends WrapView {
    void showTuisBrandInfo(TuisongBrandModel model);
}
