/*
 * Page loader view for the pleasePlay list that turns each HomePageBean into its feed items.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

/**
 * 约爽页面View
 */
public abstract class PleasePlayPresenterView  extends ViewPageLoader<ComprehensiveModel,HomePageBean> {

    /**
     * A page_count of 0 yields null rather than feed, whatever feed holds.
     */
    @Override
    public List<ComprehensiveModel> adaptData(HomePageBean bean) {
        if (bean.page_count == 0){
            return null;
        }
        return bean.feed;
    }

}
