/*
 * Generic coupon view: a typed response callback, a failure message, pagination data, and a list
 * of user coupon orders.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BasePageModel;
import com.melvitra.kcwc.mvp.model.MyCouponModel;

import java.util.ArrayList;

public interface CouponView <T> extends WrapView{

    void showDatas(T response);

    void shwoFailed(String msg);

    /**
     * Receives pagination data, which the method name ties to a coupon count.
     */
    void shoMyCouponCount(BasePageModel.Pagination response);

    void showMyCouponList(ArrayList<MyCouponModel.MyCouponOrder> response);


}
