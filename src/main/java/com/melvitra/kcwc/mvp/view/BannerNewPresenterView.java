/*
 * Delivers the list of BannerNewModel.Data entries to display as a banner.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerNewModel;

import java.util.List;

public interface BannerNewPresenterView extends WrapView {
    void showBannerView(List<BannerNewModel.Data> data);
}
