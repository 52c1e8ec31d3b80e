/*
 * Promotion module loader that casts the raw response to HomePageBean and returns its feed list;
 * it also takes on the banner and promote view contracts.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.mvp.view.PromoteView;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

/**
 * @Description 首页活动模块
 */

public abstract class PromoteHomeLoader extends ViewPageLoader<ComprehensiveModel, Object> implements BannerNewPresenterView,PromoteView {
    /**
     * 取得模块的数据
     */

    public List adaptData(Object promoteModel){
        // The response must be a HomePageBean even though the parameter is named after the promote
        // model; any other type throws ClassCastException.
        HomePageBean  homePageBean = (HomePageBean) promoteModel;
        return getFeeds(homePageBean);
    }


    public List<ComprehensiveModel> getFeeds(HomePageBean homePageBean){
        return homePageBean.feed;
    }

    @Override
    public void prepare() {
    }
}
