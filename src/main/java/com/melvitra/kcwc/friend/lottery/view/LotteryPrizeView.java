/*
 * Callbacks for LotteryPrizePresenter: the whole prize model on status 0, or the status message.
 */
package com.melvitra.kcwc.friend.lottery.view;

import com.melvitra.kcwc.friend.lottery.model.LotteryPrizeListModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface LotteryPrizeView extends WrapView {

    void showPrizeList(LotteryPrizeListModel data);

    void showMessage(String message);
}
