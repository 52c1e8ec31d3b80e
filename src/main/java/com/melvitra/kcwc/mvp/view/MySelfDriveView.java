/*
 * Screen callbacks: show a MySelfDriveModel, and report a deletion's success or its failure
 * message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MySelfDriveModel;

public interface MySelfDriveView extends WrapView {
    void deleteFail(String msg);

    void deleteSuccess();

    void showMySelfDrive(MySelfDriveModel model);
}
