/*
 * One callback that hands the screen a StoreCustomBaseInfoModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;

public interface StoreCustomBaseInfoView extends WrapView {
    void showStoreCustomBaseInfo(StoreCustomBaseInfoModel data);
}
