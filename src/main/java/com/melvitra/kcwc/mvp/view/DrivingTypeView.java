/*
 * Single callback delivering the DrivingTypeModel response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.DrivingTypeModel;

public interface DrivingTypeView extends WrapView{

    void showDrivingType(DrivingTypeModel response);

}
