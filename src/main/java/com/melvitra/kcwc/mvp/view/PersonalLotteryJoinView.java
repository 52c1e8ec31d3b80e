/*
 * Declares a callback that receives lottery participation data as a PersonalLottteryModel and a
 * callback that receives a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;

/**
 * @desc 个人车享抽奖页面列表参与数据展示
 */

public interface PersonalLotteryJoinView extends WrapView{

    void getJoinLottery(PersonalLottteryModel data);

    void getJoinLotteryFail(String msg);

}
