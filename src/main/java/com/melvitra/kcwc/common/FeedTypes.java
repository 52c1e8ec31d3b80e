/*
 * Groups the fixed string keys used to label feed items: who owns a post, what kind of post it is,
 * which channel and tab a feed comes from, which action an item carries and which event page it
 * opens. Values are plain lowercase or camelCase strings matched by exact, case-sensitive
 * equality. The only logic is isSpecialCategory, which checks an action against seven ActionType
 * keys.
 */
package com.melvitra.kcwc.common;

/**
 * 关于action、tab、channel、pageType、subPageType
 */

public class FeedTypes {
    /**
     * Interface fields are implicitly public static final, so each nested interface here serves
     * only as a namespace of string constants.
     */
    public interface OwnerType {
        String USER = "user";
        String EVENT = "event";
        String ORG = "org";
    }

    /**
     * KOUBEI and NODE_COMMENT hold the same strings as the ActionType keys of those names, so one
     * value equals both constants.
     */
    public interface PostType {
        String TWITTER = "twitter";
        String THREAD = "thread";
        String KOUBEI = "koubei";
        String NODE_COMMENT = "node_comment";
    }


    /**
     * ACTIVITY, ROADBOOK, LOTTERY and COUPON share their string values with the matching
     * ActionType keys.
     */
    public interface FeedChannel {
        String CAR_FRIEND = "car_friend";
        /** 已报名的活动 **/
        String ACTIVITY = "activity";
        /** 狂友路书 **/
        String ROADBOOK = "roadbook";
        /** 狂友服务 **/
        String SERVICE = "service";
        /** 狂友红包 **/
        String REDPACK = "redpack";
        /** 狂友抽奖 **/
        String LOTTERY = "lottery";
        /** 狂友优惠 **/
        String COUPON = "coupon";
    }


    public interface FeedTab {
        String FOLLOW = "follow";
        String RECOMMEND = "recommend";
        String NEAR = "near";
        String NEW = "new";
        String COLUMN = "column";
        String MODULE = "module";
        String TOPIC = "topic";
    }

    /**
     * action 列表
     */
    public interface ActionType {
        /**
         * Most values are camelCase, but NEW_LINK and NODE_COMMENT use underscores, so comparisons
         * must use these exact strings.
         */
        String EVENT_NEW_CAR = "eventNewCar";
        String EVENT = "event";
        String PUNCH = "punch";
        String AWARD_FORWARD = "awardForward";
        String TWITTER = "twitter";
        String WORDS = "words";
        String EVALUATE = "evaluate";
        String MASTER_SAY = "masterSay";
        String CYCLE = "cycle";
        String GOODS = "goods";
        String ROADBOOK = "roadbook";
        String ASK = "ask";
        String LINK = "link";
        String NEW_LINK = "new_link";
        String ANSWER = "answer";
        String FOLLOW_QUESTION = "followQuestion";
        String PLAY = "play";
        String RED_PACK = "redPack";
        String QR_CODE_RED_PACK = "qrCodeRedPack";
        /** 论坛新口碑 **/
        String KOUBEI = "koubei";
        String NODE_COMMENT = "node_comment";
        String LOTTERY = "lottery";
        String COUPON = "coupon";
        String BENEFIT = "benefit";
        String ACTIVITY = "activity";
        String STORE_CAR = "storeCar";
        String EVENT_NEWS = "eventNews";
        /** 特惠详情 **/
        String SPECIAL_BENEFIT = "specialBenefit";
        /** 车市特惠 **/
        String SPECIAL_CAR = "specialCar";
        /** 活动详情 **/
        String EVENT_ACTIVITY = "eventActivity";
    }

    /**
     * 页面类型
     */
    public interface EventPage {
        /**
         * COUPON, SPECIAL_BENEFIT, EVENT_NEW_CAR, EVENT_ACTIVITY, EVENT_NEWS and BENEFIT reuse the
         * ActionType strings, so one value equals both constants.
         */
        String COUPON = "coupon";
        String EVENT_DETAIL = "eventDetail";
        String ORG_SHOP = "orgShop";
        String EVENT_GALLERY = "eventGallery";
        String EVENT_DISCOUNT_LIST = "eventDiscountList";
        String EVENT_DISCOUNT = "eventDiscount";
        String SPECIAL_BENEFIT = "specialBenefit";
        String EVENT_NEW_CAR = "eventNewCar";
        String EVENT_NEW_CAR_LIST = "eventNewCarList";
        String EVENT_MODEL_LIST = "eventModelList";
        String EVENT_MODEL = "eventModel";
        String SHOWCAR = "showcar";
        String SHOWCAR_LIST = "showcarList";
        String EVENT_ACTIVITY = "eventActivity";
        String EVENT_ACTIVITY_LIST = "eventActivityList";
        String EVENT_NEWS = "eventNews";
        String EVENT_NEWS_LIST = "eventNewsList";
        String BENEFIT = "benefit";
    }

    /** 特殊栏目 **/
    public static boolean isSpecialCategory(String action) {
        // The non-short-circuit | runs all seven equals calls. A null action makes each call
        // return false, so the result is false. For example, "cycle" gives true and "twitter"
        // gives false.
        return ActionType.ACTIVITY.equals(action)
                | ActionType.ROADBOOK.equals(action)
                | ActionType.WORDS.equals(action)
                | ActionType.MASTER_SAY.equals(action)
                | ActionType.CYCLE.equals(action)
                | ActionType.EVALUATE.equals(action)
                | ActionType.GOODS.equals(action);
    }
}
