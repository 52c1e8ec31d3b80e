/*
 * Page loader for home modules that casts the raw response to HomePageBean and returns its feed
 * list for the pager; prepare does nothing.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class HomePageLoader extends ViewPageLoader<ComprehensiveModel, Object> implements BannerNewPresenterView {
    /**
     * 取得模块的数据
     */

    public List adaptData(Object homeList){
        // Input that is not a HomePageBean throws ClassCastException; the feed list is returned as
        // it is, including null.
        HomePageBean  homePageBean = (HomePageBean) homeList;
        return getFeeds(homePageBean);
    }


    public List<ComprehensiveModel> getFeeds(HomePageBean homePageBean){
        return homePageBean.feed;
    }

    @Override
    public void prepare() {
    }
}
