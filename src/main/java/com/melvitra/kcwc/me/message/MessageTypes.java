package com.melvitra.kcwc.me.message;

/**
 * 展示消息类型
 */
public interface MessageTypes {
    int MESSAGE_TYPE_1 = 1; // 交友_新失物
    int MESSAGE_TYPE_4 = 4; // 系统
    /**
     * COMMENT, PRAISE, ROADBOOK_JINLI and REDPACK are passed by JpushMessageRouter to the message
     * list pages, so their values must stay distinct.
     */
    int MESSAGE_TYPE_COMMENT = 5; // 评论贴子
    int MESSAGE_TYPE_PRAISE = 6; // 赞贴子
    int MESSAGE_TYPE_7 = 7; // 组队活动提醒
    int MESSAGE_TYPE_8 = 8; // 组队邀请
    int MESSAGE_TYPE_REDPACK = 11; // 红包提醒
    int MESSAGE_TYPE_12 = 12; // 失物结束
    int MESSAGE_TYPE_14 = 14;
    int MESSAGE_TYPE_15 = 15;
    int MESSAGE_TYPE_16 = 16;
    int MESSAGE_TYPE_17 = 17; //优惠券
    int MESSAGE_TYPE_18 = 18; // 系统通知
    int MESSAGE_TYPE_19 = 19; // 直播通知
    int MESSAGE_TYPE_20 = 20; // 交易系统
    int MESSAGE_TYPE_21 = 21; // 帐户系统
    int MESSAGE_TYPE_22 = 22; // 银行系统
    int MESSAGE_TYPE_23 = 23; // 路书点赞
    int MESSAGE_TYPE_ROADBOOK_JINLI = 24;// 路书锦鲤
    int MESSAGE_TYPE_25 = 25;
}
