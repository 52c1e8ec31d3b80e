/*
 * Receives the list of MylovercarSalerModel entries from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MylovercarSalerModel;

import java.util.ArrayList;

public interface MyLovecarSalersPresenterView extends WrapView {
    void showMyLovercarSalers(ArrayList<MylovercarSalerModel> salerList);
}
