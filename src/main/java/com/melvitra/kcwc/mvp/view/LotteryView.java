/*
 * Delivers a LotteryModel on success, or a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryModel;

public interface LotteryView extends WrapView {
    void getLotteryFail(String msg);

    void getLotterySuccess(LotteryModel data);
}
