/*
 * Shows send-target users, reports a resend success together with a position, and reports errors
 * as text.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponSendObjModel;

import java.util.ArrayList;

public interface CouponSendObjView extends WrapView{

    void showSendObjUser(ArrayList<CouponSendObjModel> response);

    void showResendSucces(int position);

    void errorMessage(String msg);
}
