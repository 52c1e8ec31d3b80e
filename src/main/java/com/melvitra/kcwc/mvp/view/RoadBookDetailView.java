/*
 * Screen callbacks for a detail page: show the RoadBookDetailModel, show an error text, or show
 * that the entry was deleted.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;

public interface RoadBookDetailView extends WrapView {
    void showHasDel();

    void showRoadBookDetail(RoadBookDetailModel roadBookModel);

    void showRoadBookDetailFailed(String error);
}
