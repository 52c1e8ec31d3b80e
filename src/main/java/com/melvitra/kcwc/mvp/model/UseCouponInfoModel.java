/*
 * Binds a coupon code's check-out details from JSON with Jackson: lottery id and type, the code,
 * titles, checkout time, deducted amounts and the cash address. price_cash and price_coupon arrive
 * as strings, while the other amounts are doubles.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UseCouponInfoModel {
  public int     id;
    public int     lottery_id;
    public int     lottery_type;
    public String  code;
    public String  title;
    public String  title_sub;
    public double  price_coupon_total;
    public String  checkout_time;
    /** 扣除现金 */
    public double  price_total;
    /** 扣除幸运券 */
    public double  price_lucky;
    /** 幸运券抵用金额 */
    public String  price_cash;
    /**  幸运券名字 */
    public String  price_coupon;
    public String  cash_address;
    /** 多人抽奖使用二维码的总人数 */
    public int     prize_nums;
    /** 二维码状态 */
    public int     status;
    /** "二维码类型" */
    public int     qrcode_type;
}
