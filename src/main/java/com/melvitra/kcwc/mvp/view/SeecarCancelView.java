/*
 * One callback that hands the screen a SeecarCancelModel with the car's details.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SeecarCancelModel;

public interface SeecarCancelView extends WrapView {
    void showCarInfo(SeecarCancelModel cancelModel);
}
