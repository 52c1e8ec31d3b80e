/*
 * Screen callbacks: show a MyTestDriveModel, and report a deletion's success or its failure
 * message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyTestDriveModel;

public interface MyTestDriveView extends WrapView {
    void deleteFail(String msg);

    void deleteSuccess();

    void showMyTestDrive(MyTestDriveModel data);
}
