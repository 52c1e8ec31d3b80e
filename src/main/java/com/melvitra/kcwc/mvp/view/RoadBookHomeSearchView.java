/*
 * One callback that gives the screen the LoveListsBean list a search returned.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import java.util.List;

public interface RoadBookHomeSearchView extends WrapView {
    void getListSuccess(List<RoadBookHomeModel.LoveListsBean> loveListsBeans);
}
