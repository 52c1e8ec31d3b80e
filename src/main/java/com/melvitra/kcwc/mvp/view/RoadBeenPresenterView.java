/*
 * Screen callbacks: show a RoadmapBeenlistModel, or a failure message when it cannot be shown.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RoadmapBeenlistModel;

public interface RoadBeenPresenterView extends WrapView {
    void showBeenlist(RoadmapBeenlistModel model);

    void showFailed(String message);
}
