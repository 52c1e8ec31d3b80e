/*
 * Banner callbacks: a BannerModel.Data list on success, and showFailed with no arguments on
 * failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;

import java.util.List;

public interface ChooseCarBannerView extends WrapView {
    void showBanner(List<BannerModel.Data> data);
    void showFailed();
}
