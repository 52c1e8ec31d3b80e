/*
 * One callback that hands the screen a SearchModel to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SearchModel;

public interface SearchView extends WrapView {
    void showSearch(SearchModel searchModel);
}
