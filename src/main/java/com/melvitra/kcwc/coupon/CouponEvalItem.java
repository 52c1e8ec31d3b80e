package com.melvitra.kcwc.coupon;

/**
 * Row type of the "more reviews" entry that CouponMoreProvider binds: the row only carries its
 * place in the list and shows fixed text.
 */
public class CouponEvalItem {
}
