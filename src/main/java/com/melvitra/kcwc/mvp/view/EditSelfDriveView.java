/*
 * Single callback delivering the EditSelfDriveModel response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;

public interface EditSelfDriveView extends WrapView{

    void showEditSelfDrive(EditSelfDriveModel response);

}
