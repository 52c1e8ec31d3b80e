/*
 * Receives a list of HeadlineCategoryModel entries from its presenter.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HeadlineCategoryModel;
import java.util.List;

public interface HeadlineCategoryView extends WrapView {
    void showData(List<HeadlineCategoryModel> modelList);
}
