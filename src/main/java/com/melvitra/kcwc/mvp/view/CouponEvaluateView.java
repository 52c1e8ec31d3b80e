/*
 * Shows a coupon order's header data and reports whether a submission succeeded or failed with a
 * message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponOrderDetailModel;

public interface CouponEvaluateView extends WrapView{

    void showHead(CouponOrderDetailModel.OrderDetailCoupon response);

    /*提交成功*/
    void showPostSuccess();

    void showPostFailed(String msg);
}
