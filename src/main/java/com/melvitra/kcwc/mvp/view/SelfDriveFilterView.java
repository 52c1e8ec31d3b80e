/*
 * One callback that hands the screen a SelfDriveFilterModel of filter options.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SelfDriveFilterModel;

public interface SelfDriveFilterView extends WrapView {
    void showSelfDriveFilter(SelfDriveFilterModel model);
}
