/*
 * Callbacks for LotteryListPresenter: the entry list on success, or the status message otherwise.
 */
package com.melvitra.kcwc.friend.lottery.view;

import com.melvitra.kcwc.friend.lottery.model.LotteryListModel;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.List;

public interface LotteryListView extends WrapView {


    void showLotteryList(List<LotteryListModel.LotteryBean> listBeen);

    void showMessage(String message);
}
