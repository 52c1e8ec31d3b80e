/*
 * Delivers a LotteryTicketListModel on success, or a message when loading the list fails.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;

public interface LotteryTickerListView extends WrapView {
    void getLotteryFail(String msg);

    void getLotteryTicketList(LotteryTicketListModel model);
}
