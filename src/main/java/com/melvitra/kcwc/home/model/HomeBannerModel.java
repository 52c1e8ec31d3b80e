/*
 * Wraps a list of banner entries; the no-argument constructor leaves the list null until it is
 * assigned.
 */
package com.melvitra.kcwc.home.model;

import com.melvitra.kcwc.mvp.model.BannerNewModel;

import java.util.List;

public class HomeBannerModel {

    public HomeBannerModel(List<BannerNewModel.Data> banner) {
        this.banner = banner;
    }

    public HomeBannerModel() {
    }

    public List<BannerNewModel.Data> banner;
}
