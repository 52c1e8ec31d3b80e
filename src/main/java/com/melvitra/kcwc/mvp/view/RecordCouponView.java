/*
 * Splits a coupon record screen into two parts: a header filled from a RecordCouponModel.UserItem
 * and a list filled from RecordCouponModel.ListItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecordCouponModel;

import java.util.ArrayList;

/**
 * ProjectName: 优惠券记录
 */
public interface RecordCouponView extends WrapView {

    void showCouponHead(RecordCouponModel.UserItem couponModel);

    void showCoupon(ArrayList<RecordCouponModel.ListItem> items);
}
