/*
 * Callbacks for a refund detail screen: the order's coupon header, the refund info model, and
 * progress entries of type RefondDetailModel.RefondProgress as a separate list.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponOrderDetailModel;
import com.melvitra.kcwc.mvp.model.RefondDetailModel;

import java.util.ArrayList;

public interface CouponRefondDetailView extends WrapView{


    void showHead(CouponOrderDetailModel.OrderDetailCoupon response);

    void showRefondInfo(RefondDetailModel response);

    void showRefondProgress(ArrayList<RefondDetailModel.RefondProgress> response);

}
