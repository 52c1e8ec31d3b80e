/*
 * Defines a dispatch contract: an implementer receives one of the action strings below, each
 * naming a main-screen destination, plus an Intent whose parameters sit in extras keyed by
 * INTENT_EXTRA_COMMON_PREFIX followed by the field key.
 */
package com.melvitra.kcwc;

import android.content.Intent;

public interface ActionDispatcher {
    /**
     * 主页
     */
    String ACTION_TO_MAIN_HOME = "kcwc_action_to_main_home";
    /**
     * 消息
     */
    String ACTION_TO_MAIN_MSG = "action_to_main_msg";
    /**
     * 车发现
     */
    String ACTION_TO_MAIN_CAR_DISCOVERER = "kcwc_action_to_main_car_discoveer";
    /**
     * 车友
     */
    String ACTION_TO_MAIN_FRIEND_CARFRIEND = "kcwc_action_to_main_friend_carfriend";
    /**
     * 玩车
     */
    String ACTION_TO_MAIN_FRIEND_PLAYCAR = "kcwc_action_to_main_friend_playcar";
    /**
     * 活动
     */
    String ACTION_TO_MAIN_FRIEND_ACTIVITY = "kcwc_action_to_main_friend_activity";

    /**
     * 路书
     */
    String ACTION_TO_MAIN_FRIEND_ROADBOOK = "kcwc_action_to_main_friend_roadbook";

    /**
     * 我的
     */
    String ACTION_MAIN_USER = "kcwc_action_main_user";
    /**
     * action extra 参数前缀
     */
    String INTENT_EXTRA_COMMON_PREFIX = "intent_extra_common_";

    /**
     * @param action
     * @param intent 其中extra中需自行获取参数，字段格式为 INTENT_EXTRA_COMMON_PREFIX + 具体字段的KEY
     */
    void dispatchAction(String action, Intent intent);
}
