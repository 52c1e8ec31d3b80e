/*
 * Splits one MyLovecarSalerModel across a title callback and a Saler list callback, with showError
 * for a failure string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;

import java.util.ArrayList;

public interface MyLoverSalerPresenterView extends WrapView {
    /**
     * The car the salesmen quote for.
     */
    void showCarTitle(MyLovecarSalerModel model);

    void showSalerList(ArrayList<MyLovecarSalerModel.Saler> salers);

    void showError(String error);
}
