/*
 * Single callback delivering a DiscountContrastModel comparison response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.DiscountContrastModel;

public interface DiscountContrastView  extends WrapView{
    void showContrastView(DiscountContrastModel response);
}
