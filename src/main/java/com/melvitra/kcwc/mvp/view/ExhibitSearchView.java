/*
 * Search result callbacks: either a list of brand search items or an empty box.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SearchBrandModel;
import java.util.ArrayList;

public interface ExhibitSearchView extends WrapView {
    void showEmptyBox();

    void showSearchList(ArrayList<SearchBrandModel.SearchBrandModelItem> arrayList);
}
