/*
 * Home page loader that returns each response's feed list and marks the loader as finished once
 * the current page reaches the page count.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class PagedHomeLoader extends ViewPageLoader<ComprehensiveModel, Object> implements BannerNewPresenterView{
    /**
     * 取得模块的数据
     */

    public List adaptData(Object homeList){
        HomePageBean  homePageBean = (HomePageBean) homeList;
        return getFeedsUpdatingLastPage(homePageBean);
    }


    public List<ComprehensiveModel> getFeedsUpdatingLastPage(HomePageBean homePageBean){
        // Ceiling division: count 25 with size 10 gives 2 + 1 = 3 pages, so curPage 3 or higher
        // sets the last page. A size of 0 throws ArithmeticException.
        int pageCount = homePageBean.count/homePageBean.size + (homePageBean.count%homePageBean.size ==0 ? 0 : 1);
        int curPage = getCurPage();
        if(curPage>=pageCount)
            setIsLastPage(true);

        return homePageBean.feed;
    }

    @Override
    public void prepare() {
    }
}
