/*
 * Shows a tag list of DataItem or a load failure, and reports saving tags as success or failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.entity.DataItem;
import java.util.ArrayList;

public interface GetTaglistPresenterView extends WrapView {
    void saveTagFailed(String msg);

    void saveTagSuccess();

    void showGetTagsFailed(String msg);

    void showTaglist(ArrayList<DataItem> list);
}
