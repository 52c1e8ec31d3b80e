/*
 * Declares a success callback that receives a PlatformLotteryModel and a failure callback that
 * receives a message string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PlatformLotteryModel;

/**
 * @desc 平台抽奖页面Fragment
 */

public interface PlatformLotteryView extends WrapView{

    void getPlatformLotterySuccess(PlatformLotteryModel model);

    void getPlatformLotteryFail(String msg);

}
