/*
 * Two callbacks filling a coupon management detail screen: a Coupon header and the nested
 * statistics model.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Coupon;
import com.melvitra.kcwc.mvp.model.CouponManageDetailModel;

public interface CouponManageDetailView extends WrapView{

    void showManageViewHead(Coupon response);

    void showStatistics(CouponManageDetailModel.CouponStatistics response);
}
