/*
 * Callbacks for a nearby-coupon list with filters: rank filter items, a distance ordering filter,
 * a category list and the list result itself.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.CouponCategory;
import com.melvitra.kcwc.mvp.model.CouponDistanceFilterModel;
import com.melvitra.kcwc.mvp.model.CouponNearModel;

import java.util.ArrayList;

public interface CouponNearView extends WrapView {
    /**
     * Rank filter entries arrive as generic DataItem values rather than a dedicated model.
     */
    void showRankFilter(ArrayList<DataItem> data);

    void showNearList(CouponNearModel response);

    void showDistanceOrderFilter(CouponDistanceFilterModel data);

    void showCategorylist(ArrayList<CouponCategory> response);
}
