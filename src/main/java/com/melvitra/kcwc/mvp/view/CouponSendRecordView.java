/*
 * Single callback delivering the list of coupon send records.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponSendRecordModel;

import java.util.ArrayList;

public interface CouponSendRecordView extends WrapView{

    void showCouponSendRecord(ArrayList<CouponSendRecordModel> response);
}
