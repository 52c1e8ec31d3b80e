package com.melvitra.kcwc.imui;

/**
 * 聊天消息类型
 */

public class ChatMessageType {
    //话题
    public static final String TOPIC = "topic";

    //车友圈
    public static final String CYCLE = "cycle";

    //活动
    public static final String ACTIVITY="activity";

    //赠送优惠券活动表彰消息
    public static final String AWARD_FORWARD="awardForward";

    //路书
    public static final String ROADBOOK = "roadbook";
    //C位车手
    public static final String TICKET = "ticket";
    //购票
    public static final String BUY_TICKET = "buy_ticket";
    //申请门票
    public static final String APPLY_TICKET = "apply_ticket";

    //特约
    public static final String SPECIAL = "special";

    //奖劵
    public static final String GIVE_COUPON = "give_coupon";
    //品牌参展
    public static final String   EVENT_BRAND= "event_brand";
    //问答咨询
    public static final String ASK = "ask";

    //专家答疑
    public static final String EXPERT_ASK="expert_ask" ;


    //特价车(特约)-----list
    public static final String SPECIAL_LIST="SPECIAL_LIST";

    //活动车型--list
    public static final String MODEL_LIST="model_list";

    //博览会新车--list
    public static final String NEWCAR_LIST="newcar_list";

    //企业 -- 参展品牌 - list
    public static final String EVENT_BRAND_LIST="event_brand_list";

    //优惠券详情
    public static final String COUPON_DETAIL="coupon_detail";

    //特价车图片
    public static final String SPECIAL_CAR="special_car";

    //品牌专卖店-车型管理
    public static final String STORE_CAR_LIST="store_carList";

    //品牌专卖店-动态
    public static final String STORE_TIMELINE_LIST="store_timelineList";

    //品牌专卖店-优惠
    public static final String STORE_DISCOUNT_LIST="store_discountList";

    //品牌专卖店-活动
    public static final String STORE_ACT_LIST="store_actList";

    //品牌专卖店-联系我们
    public static final String STORE_CONTACT_US="store_contactUs";

    //共享限时
    public static final String LIMIT_TIME="limit_time";

    // 口碑
    public static final String KOUBEI = "koubei";

    // 活动咨询---新闻
    public static final String EVENT_NEWS = "event_news";

    //车型口碑evaluate
    public static final String EVALUATE = "evaluate";

    //车型大师说mastersay
    public static final String MASTERSAY = "mastersay";

    //商城头条headline
    public static final String HEADLINE = "headline";

    //推特
    public static final String TWITTER = "twitter";
}
