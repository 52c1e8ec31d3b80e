/*
 * Generic over the type of data payload that showData receives. Coupon payment results arrive
 * separately, as a CouponPayModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponPayModel;

/**
 * Desction:车享订单支付
 */
public interface OrderPayView<T> extends WrapView {
    void showData(T t);

    void showPayCouponResult(CouponPayModel couponPayModel);
}
