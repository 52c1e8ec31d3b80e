/*
 * One callback that gives the screen the ActivityTagModel list to show.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import java.util.List;

public interface SetActivityTagView extends WrapView {
    void showActivityTag(List<ActivityTagModel> activityTagModels);
}
