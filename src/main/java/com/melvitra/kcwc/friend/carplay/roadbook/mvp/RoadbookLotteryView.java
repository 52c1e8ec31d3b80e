/*
 * View contract for lottery results: showLottery receives the decoded model, and showMessage
 * receives a server status text.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import com.melvitra.kcwc.mvp.model.RoadbookLotteryNewModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface RoadbookLotteryView extends WrapView {
    void showLottery( RoadbookLotteryNewModel model);

    void showMessage(String message);
}
