/*
 * Single callback delivering the EditTestDriveModel response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditTestDriveModel;

public interface EditTestDriveView extends WrapView {

    void showEditTestDrive(EditTestDriveModel response);

}
