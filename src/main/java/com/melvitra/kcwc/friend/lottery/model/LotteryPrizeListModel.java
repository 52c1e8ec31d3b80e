/*
 * Jackson-bound prize summary handed whole to LotteryPrizeView.showPrizeList: a cash amount, a
 * count and the coupon entries, with unknown JSON fields ignored.
 */
package com.melvitra.kcwc.friend.lottery.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryPrizeListModel {

    public double price;//现金
    public int count;
    public List<LotteryCouponModel.ListBean.CouponBean> list;
}
