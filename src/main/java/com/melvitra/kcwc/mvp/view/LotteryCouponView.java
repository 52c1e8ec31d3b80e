/*
 * Delivers a LotteryCouponModel on success, or a message when fetching the coupon fails.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryCouponModel;

public interface LotteryCouponView extends WrapView {
    void getLotteryCoupon(LotteryCouponModel model);

    void getLotteryCouponFail(String msg);
}
