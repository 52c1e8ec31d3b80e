/*
 * Callback through which SelectCarDataPresenter hands over the car series list it receives on
 * status code 0.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.SelectSeriesModel;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface SelectcarView extends WrapView {
    void showCarSeriesList(ArrayList<SelectSeriesModel> config);

}
