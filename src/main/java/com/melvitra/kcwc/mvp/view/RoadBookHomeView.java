/*
 * One callback that hands the screen a RoadBookHomeModel to render.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;

public interface RoadBookHomeView extends WrapView {
    void getRoadBookHomeData(RoadBookHomeModel roadBookModle);
}
