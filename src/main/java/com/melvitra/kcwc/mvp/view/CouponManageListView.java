/*
 * Single callback delivering coupon management items as an ArrayList of the model's nested item
 * type.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponManageListModel;

import java.util.ArrayList;

public interface CouponManageListView extends WrapView{

    void showCouponManageList(ArrayList<CouponManageListModel.CouponManageItem> response);

}
