/*
 * Delivers a LotteryRoadBookModel on success, or a message when loading fails.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;

public interface LotteryRoadbookView extends WrapView {
    void getLotteryRoadbook(LotteryRoadBookModel model);

    void getLotteryRoadbookFail(String msg);
}
