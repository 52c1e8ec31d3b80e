/*
 * Single callback delivering a LimitDiscountEveModel event discount response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LimitDiscountEveModel;

public interface EventDiscountPresenterView extends WrapView {

    void showEventDiscount(LimitDiscountEveModel limitDiscountEvedata);

}
