/*
 * One callback that gives the screen the ActivityTagModel list to offer as filters.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import java.util.List;

public interface RoadBookFilterView extends WrapView {
    void showRoadBookFilter(List<ActivityTagModel> activityTags);
}
