/*
 * One callback that hands the screen the RoadBookModel after a successful edit.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookModel;

public interface RoadBookEditView extends WrapView {
    void showEditSuccess(RoadBookModel model);
}
