/*
 * Five display callbacks, one per BusinessRecordModel section type: basic info, ticket, coupon,
 * activity and see item, each passed as its own nested item.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BusinessRecordModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BusinessRecordView.java
 */
public interface BusinessRecordView extends WrapView {

    void showInfo(BusinessRecordModel.BasicInfoItem data);

    void showTicket(BusinessRecordModel.TicketItem data);

    void showCoupon(BusinessRecordModel.CouponItem data);

    void showActivity(BusinessRecordModel.ActivityItem data);

    void showSeeCar(BusinessRecordModel.SeeItem data);
}
