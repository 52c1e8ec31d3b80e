/*
 * Besides the RecmdReadListModel.RecmdReadModelItem entries, the callback receives
 * current_page_count as a separate int.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecmdReadListModel;

import java.util.ArrayList;

public interface RecomdReadLiSTPresenterView extends WrapView {
    public void showReadList(ArrayList<RecmdReadListModel.RecmdReadModelItem> modelItems, int current_page_count);
}
