/*
 * Receives one HelperDetailModel from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HelperDetailModel;

public interface HelperDetailView extends WrapView {
    void showHelperDetail(HelperDetailModel data);
}
