/*
 * View contract for a square filter screen that receives a title string and a list of filter
 * items.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface SquareFilterView extends WrapView {
    public void showTitle(String title);
    public void showFilters(ArrayList<HomeSquareFilterModel.FilterItem> filterItems);
}
