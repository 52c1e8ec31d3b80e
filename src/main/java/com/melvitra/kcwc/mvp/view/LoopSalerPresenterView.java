/*
 * Receives one MyLovecarSalerModel.Saler from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;

public interface LoopSalerPresenterView extends WrapView {
    void showNewSaler(MyLovecarSalerModel.Saler salerList);
}
