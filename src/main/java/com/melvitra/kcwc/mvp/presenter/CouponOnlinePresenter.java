/*
 * Loads one page of online coupons for a device and location, with optional filters. The view gets
 * the item list, or an empty list when the reply has none.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.mvp.view.CouponOnlineView;

import java.util.ArrayList;

/**
 * Coupons sold online near the user, filtered by category, brand, distance and rank; null filters
 * are left out.
 */
public class CouponOnlinePresenter extends ReplyPresenter<CouponOnlineView> {
    private ApiService mService;

    @Override
    public void attachView(CouponOnlineView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * categoryId, brandId, distance and rank are boxed Integers so a caller can pass null. page,
     * pageSize, the coordinates and cityId go to the service unchanged.
     */
    public void loadOnlineCoupons(String deviceId, int page, int pageSize, Integer categoryId, Integer brandId,
                                  Integer distance, Integer rank, String latitude, String longitude, String cityId) {
        request(mService.getOnlineCoupons(deviceId, page, pageSize, categoryId, brandId, distance, rank, latitude, longitude, cityId),
                new Reply<ArrayList<OnlineCoupon.OnlineCouponItem>>() {
                    @Override
                    public void onData(ArrayList<OnlineCoupon.OnlineCouponItem> data) {
                        mView.showSuccess(data == null ? new ArrayList<OnlineCoupon.OnlineCouponItem>() : data);
                    }
                });
    }
}
