/*
 * Success and failure callbacks for loading one activity's detail model.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityInfoModel;

public interface ActivityInfoView extends WrapView {
    /**
     * 活动详情成功
     * @param model
     */
    void getActivityInfoSuccess(ActivityInfoModel model);

    void getActivityInfoFail(String msg);
}
