/*
 * Callbacks filling a recommendation page: banner data list, coupon categories, recommended
 * coupons and one Coupon shown as the header.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.Coupon;
import com.melvitra.kcwc.mvp.model.CouponCategory;

import java.util.ArrayList;
import java.util.List;

public interface CouponRecomentView extends WrapView {

    void showBannerView(List<BannerModel.Data> response);

    void showCategorylist(ArrayList<CouponCategory> response);

    void showRecomendList(ArrayList<Coupon> response);

    /**
     * Takes a single Coupon, unlike the list callback above.
     */
    void showRecomendHead(Coupon response);
}
