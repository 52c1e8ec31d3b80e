/*
 * Splits a coupon detail result into separate callbacks for header, rules, dealers and description
 * text, plus an empty state.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponDetailModel;

import java.util.List;

/**
 * @describe 优惠详情
 */

public interface CouponDetailView extends WrapView {

    void showHead(CouponDetailModel resonse);

    void showRule(List<CouponDetailModel.Rrule> rrules);

    void showDealers(List<CouponDetailModel.Dealers> dealers);

    void showDesc(String desc);

    void showEmpty();
}
