/*
 * One callback that hands the screen a SelfDriveDetailModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SelfDriveDetailModel;

public interface SelfDriveDetailView extends WrapView {
    void showSelfDriveDetail(SelfDriveDetailModel detail);
}
