/*
 * Receives the list of MyloverCarModelItem entries from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyloverCarModel;

import java.util.ArrayList;

public interface MyLovercarPresenterView extends WrapView {
    void showMyloveCarList(ArrayList<MyloverCarModel.MyloverCarModelItem> items);
}
