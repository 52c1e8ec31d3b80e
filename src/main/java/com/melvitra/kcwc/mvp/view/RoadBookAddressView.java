/*
 * Screen callbacks that each deliver one list of RoadBook models: addresses, organisations or
 * topics. Each list arrives through its own call, so the screen fills each part independently.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import java.util.List;

public interface RoadBookAddressView extends WrapView {
    void showRoadBookAddress(List<RoadBookAddressModel> addresses);

    void showRoadBookOrg(List<RoadBookOrgModel> orgModels);

    void showRoadBookTopic(List<RoadBookTopicModel> topics);
}
