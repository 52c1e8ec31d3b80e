/*
 * Single success callback taking online coupon items; no failure callback is declared here.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OnlineCoupon;

import java.util.ArrayList;

public interface CouponOnlineView extends WrapView {
    void showSuccess(ArrayList<OnlineCoupon.OnlineCouponItem> response);
}
