/*
 * One callback that hands the screen a TestDriveDetailModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TestDriveDetailModel;

public interface TestDriveDetailView extends WrapView {
    void showTestDriveDetail(TestDriveDetailModel testDriveDetail);
}
