/*
 * Single callback delivering a list of the model's nested discount coupon items.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.DiscountCouponModel;

import java.util.List;

public interface DiscountCouponView  extends WrapView{

    void showLimitList(List<DiscountCouponModel.DiscountCouponItem> response);
}
