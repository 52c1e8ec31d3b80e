/*
 * Callbacks for sending a coupon: the header event model, a CheckSendSeeModel list, send success
 * with no payload, and an error message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CheckSendSeeModel;
import com.melvitra.kcwc.mvp.model.CouponEventModel;

import java.util.ArrayList;

public interface CouponSendSeeView extends WrapView{

    void showSendSeehead(CouponEventModel response);

    void showCheckCoupon(ArrayList<CheckSendSeeModel>data);

    void showSendCoupponSucsses();

    void errorMessage(String msg);
}
