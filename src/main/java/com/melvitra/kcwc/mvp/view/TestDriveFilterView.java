/*
 * One callback that hands the screen a TestDriveFliterModel of filter options.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TestDriveFliterModel;

public interface TestDriveFilterView extends WrapView {
    void showTestDriveFilter(TestDriveFliterModel model);
}
