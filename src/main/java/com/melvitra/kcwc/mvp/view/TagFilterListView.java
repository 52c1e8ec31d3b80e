/*
 * One callback that gives the screen a list of TagFilterListModel entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TagFilterListModel;
import java.util.List;

public interface TagFilterListView extends WrapView {
    void showTagFilterList(List<TagFilterListModel> list);
}
