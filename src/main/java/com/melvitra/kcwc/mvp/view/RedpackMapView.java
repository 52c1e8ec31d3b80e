/*
 * Declares one callback that receives a RepackMapModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RepackMapModel;

public interface RedpackMapView extends WrapView {

    public void showMapRedpacks(RepackMapModel repackMapModel);


}
