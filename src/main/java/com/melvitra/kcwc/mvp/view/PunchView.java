/*
 * Declares a success callback that receives a RoadBookSignModel and a failure callback that
 * receives a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookSignModel;

/**
 * ProjectName:活动打卡
 */
public interface PunchView extends WrapView {

    void PunchSuccess(RoadBookSignModel roadBookDayListModel);

    void PunchFail(String msg);

}
