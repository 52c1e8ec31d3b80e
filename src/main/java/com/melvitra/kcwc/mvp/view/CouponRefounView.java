/*
 * Callbacks for a refund request screen: the order coupon header, the list of refund codes, and
 * post success or failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponOrderDetailModel;
import com.melvitra.kcwc.mvp.model.CouponRefoundModel;

import java.util.ArrayList;

public interface CouponRefounView extends WrapView {

    void showHead(CouponOrderDetailModel.OrderDetailCoupon data);

    void showReundCodes(ArrayList<CouponRefoundModel.RefundCode> response);

    void showPostSuccess();

    void showPostFailed(String msg);
}
