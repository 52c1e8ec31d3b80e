/*
 * Delivers a LotteryInfoModel on success, or an error message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

public interface LotteryInfoView extends WrapView {
    void getLotteryFail(String errorMessage);

    void getLotteryInfoSuccess(LotteryInfoModel data);
}
