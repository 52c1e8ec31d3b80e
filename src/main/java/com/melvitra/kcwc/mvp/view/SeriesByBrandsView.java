/*
 * One callback that gives the screen a list of MyPrefSeriesModel entries to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyPrefSeriesModel;
import java.util.ArrayList;

public interface SeriesByBrandsView extends WrapView {
    void showSeries(ArrayList<MyPrefSeriesModel> arrayList);
}
