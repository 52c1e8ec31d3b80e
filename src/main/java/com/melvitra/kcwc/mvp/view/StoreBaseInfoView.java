/*
 * Screen callbacks that both receive a StoreBaseInfoModel, one on success and one on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreBaseInfoModel;

public interface StoreBaseInfoView extends WrapView {
    void showFail(StoreBaseInfoModel model);

    void showSuccess(StoreBaseInfoModel model);
}
