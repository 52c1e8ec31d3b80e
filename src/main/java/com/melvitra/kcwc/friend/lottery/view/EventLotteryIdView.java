/*
 * Callbacks for EventLotteryIdPresenter: the looked-up id data on status 0, otherwise the server's
 * message.
 */
package com.melvitra.kcwc.friend.lottery.view;

import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface EventLotteryIdView extends WrapView {

    void showEventLotteryId(EventIDInfoModel data);

    void showErrorMessage(String statusMessage);
}
