/*
 * Fetches the three filter sources for the coupon list: distance options, rank orders and
 * recommended categories. Each has its own request and its own view callback, takes no arguments,
 * and can run in any order. The service comes from attachView, so that must run first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CouponCategory;
import com.melvitra.kcwc.mvp.model.CouponDistanceFilterModel;
import com.melvitra.kcwc.mvp.view.CouponNearView;

import java.util.ArrayList;

/**
 * The filters of the coupon list: distances, rank orders and categories.
 */
public class CouponNearPresenter extends ReplyPresenter<CouponNearView> {
    private ApiService mService;

    @Override
    public void attachView(CouponNearView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getDistanceOrder() {
        request(mService.getCouponDistanceFilter(), new Reply<CouponDistanceFilterModel>() {
            @Override
            public void onData(CouponDistanceFilterModel data) {
                // A null distance filter is dropped and the view is not called at all. The rank
                // and category loaders below hand over an empty list instead.
                if (data != null) {
                    mView.showDistanceOrderFilter(data);
                }
            }
        });
    }

    public void getRankOrder() {
        request(mService.getCouponRankFilter(), new Reply<ArrayList<DataItem>>() {
            @Override
            public void onData(ArrayList<DataItem> data) {
                mView.showRankFilter(data == null ? new ArrayList<DataItem>() : data);
            }
        });
    }

    public void getRecomendCategory() {
        request(mService.getCouponCategories(), new Reply<ArrayList<CouponCategory>>() {
            @Override
            public void onData(ArrayList<CouponCategory> data) {
                mView.showCategorylist(data == null ? new ArrayList<CouponCategory>() : data);
            }
        });
    }
}
