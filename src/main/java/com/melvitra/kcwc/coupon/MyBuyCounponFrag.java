package com.melvitra.kcwc.coupon;

/**
 * "我的" page of my coupons: the coupons I bought or claimed (type 2).
 */
public class MyBuyCounponFrag extends MyExculsiveCounponFrag {

    @Override
    protected int couponType() {
        return 2;
    }
}
