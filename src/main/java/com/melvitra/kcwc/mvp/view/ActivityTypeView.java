/*
 * Callbacks for loading activity event types; the failure callback reports both a numeric code and
 * a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;

import java.util.List;

public interface ActivityTypeView extends WrapView {

    void getSceneSuccess(List<ActivityEventsTypeModel> eventsTypeModel);

    void getSceneFail(int code,String msg);
}
