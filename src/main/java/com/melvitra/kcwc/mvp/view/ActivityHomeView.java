/*
 * Callbacks for two loads, the activity home model and the city activity list, each paired with a
 * failure callback that takes an error string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;

import java.util.List;

public interface ActivityHomeView extends WrapView {
    /**
     * 获取活动列表成功
     */
    void getActivityHomeSuccess(ActivityHomeModel activityModel);

    void getActivityHomeFail(String error);

    /**
     * 获取城市活动信息成功
     */
    void getCityActivitySuccess(List<ActivityModel> activityModel);

    void getCityActivityHomeFail(String error);
}
