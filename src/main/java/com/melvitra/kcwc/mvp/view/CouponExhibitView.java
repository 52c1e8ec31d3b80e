/*
 * Single callback delivering a CouponEventModel response to the screen.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponEventModel;

public interface CouponExhibitView extends WrapView{

    void showCouponExhibit(CouponEventModel response);
}
