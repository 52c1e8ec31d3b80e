/*
 * Declares a success callback that receives a PushLotteryResponse and a failure callback that
 * receives a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PushLotteryResponse;

/**
 * @desc 去抽奖接口
 */

public interface PushLotteryView extends WrapView{


    void pushLotterySuccess(PushLotteryResponse response);

    void pushLotteryFail(String msg);

}
