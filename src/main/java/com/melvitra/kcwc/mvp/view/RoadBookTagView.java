/*
 * One callback that hands the screen a single ActivityTagModel to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityTagModel;

public interface RoadBookTagView extends WrapView {
    void showRoadBookTag(ActivityTagModel activityTagModel);
}
