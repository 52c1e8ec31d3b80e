/*
 * One callback that passes the screen a list of RedpackSelectCouponItem entries to show for
 * selection.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackSelectCouponModel;
import java.util.ArrayList;

public interface RedpackSelectCouponView extends WrapView {
    void showCouponList(ArrayList<RedpackSelectCouponModel.RedpackSelectCouponItem> couponList);
}
