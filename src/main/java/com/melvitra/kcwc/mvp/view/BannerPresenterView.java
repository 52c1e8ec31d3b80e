/*
 * Delivers a list of BannerModel.Data entries for the banner view.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;

import java.util.List;

public interface BannerPresenterView extends WrapView {
    void showBannerView(List<BannerModel.Data> data);
}
