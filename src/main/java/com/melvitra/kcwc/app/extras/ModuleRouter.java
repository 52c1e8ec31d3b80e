/*
 * Turns a module type string and an int id into a call to one of the inherited ModuleNavigator
 * openers, and reports whether any type matched. navigate compares the type case-insensitively
 * against a fixed subset of the constants, and the first match wins. Several type names share a
 * target: camel and snake spellings of event news and event activity, the new-car pair, the two
 * discount-dialog names, and activity, orgCycle and cycle for self-drive. The other constants are
 * names the navigate method does not test.
 */
package com.melvitra.kcwc.app.extras;

import android.content.Context;

/**
 * Extends ModuleNavigator so the static open methods can be called here without a class prefix.
 */
public class ModuleRouter extends ModuleNavigator {

    public static final String PLAY = "play";
    public static final String ROADBOOK = "roadbook";
    public static final String TWITTER = "twitter";
    public static final String TOPIC = "topic";        // 话题
    public static final String ANSWER = "answer";
    public static final String FOLLOW_QUESTION = "followQuestion";
    public static final String ASK = "ask";
    public static final String EXPERT_ASK = "expert_ask";        // 大师说
    public static final String LINK = "link";
    public static final String NEW_LINK = "new_link";
    public static final String ACTIVITY = "activity";
    public static final String SHOWCAR_LIST = "showcarList";
    public static final String MESSAGE_SYSTEM = "message_system"; // 消息中心

    //消息中心，创建评价
    public static final String CREATE_EVALUATE = "create_evaluate";
    public static final String LOTTERY_DETAIL = "lottery_detail";
    public static final String USER = "user";

    public static final String MY_ROADBOOK = "my_roadbook";
    public static final String ROADBOOK_PRIZE_SETTING = "roadbook_prizeSetting";

    public static final String GOODS = "goods";
    public static final String CAR = "car";
    public static final String STORE = "store";
    public static final String ORG_SHOP = "orgShop";
    public static final String MODEL = "model";
    public static final String FANS = "fans";
    public static final String REVIEW = "review";

    public static final String NODE_COMMENT = "node_comment";

    public static final String STORE_CAR = "storeCar";
    public static final String LOTTERY = "lottery";

    public static final String EVENT_GALLERY = "eventGallery";
    public static final String EVENT_MODEL = "eventModel";
    public static final String EVENT_DETAIL = "eventDetail";
    public static final String EVENT_MODEL_LIST = "eventModelList";
    public static final String EVENT_DISCOUNT_LIST = "eventDiscountList";
    public static final String EVENT_DISCOUNT = "eventDiscount";
    public static final String EVENT_NEWS = "eventNews";
    public static final String EVENT_NEWS_SNAKE = "event_news";
    /**
     * Holds the same string as ACTIVITY, so either name matches the same navigate branch.
     */
    public static final String ACTIVITY_ALT = "activity";
    public static final String ACTIVITY_CHECK = "activity_check";
    public static final String ORG_CYCLE = "orgCycle";
    public static final String COUPON = "coupon";
    public static final String KOUBEI = "koubei";
    public static final String SPECIAL_BENEFIT = "specialBenefit";
    public static final String EVENT_ACTIVITY = "eventActivity";
    public static final String EVENT_ACTIVITY_SNAKE = "event_activity";
    public static final String EVENT_NEW_CAR = "eventNewCar";
    public static final String NEW_CAR = "newcar";
    public static final String EVENT_NEW_CAR_LIST = "eventNewCarList";
    public static final String SHOWCAR = "showcar";
    public static final String EVENT = "event";
    public static final String SPECIAL_CAR = "specialCar";
    public static final String CYCLE = "cycle";
    public static final String BENEFIT = "benefit";
    public static final String PUNCH = "punch";
    public static final String TICKET = "ticket";
    public static final String WORDS = "words";
    public static final String HEADLINE = "headline";
    public static final String MASTER_SAY = "masterSay";
    public static final String EVALUATE = "evaluate";
    /**
     * Holds the same string as CYCLE, so testing either name gives the same result.
     */
    public static final String CYCLE_ALT = "cycle";

    /**
     * 通用路由跳转
     *
     * @param context    context
     * @param moduleType 模块类型
     * @param itemId     对应的模块的ID
     * @return 是否有对应的模块
     */
    public static boolean navigate(Context context, String moduleType, int itemId,
                                   ExtraArg... extras) {
        // Stays false unless one branch below runs. Only the type is checked, so an id the target
        // rejects still counts as found.
        boolean found = false;
        // moduleType must not be null, because equalsIgnoreCase is called on it. Case is ignored,
        // so "EventNews", "eventnews" and "event_news" all open the news detail.
        if (moduleType.equalsIgnoreCase(EVENT_NEWS) || moduleType.equalsIgnoreCase(EVENT_NEWS_SNAKE)) {
            openExhibitNewsDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(EVENT_ACTIVITY) || moduleType.equalsIgnoreCase(EVENT_ACTIVITY_SNAKE)) {
            openExhibitionEventDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(COUPON)) {
            openCouponDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(STORE_CAR)) {
            openStoreCar(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(EVENT_NEW_CAR)) {
            openNewCarDetails(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(NEW_CAR)) {
            openNewCarDetails(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(SPECIAL_BENEFIT)) {
            // Both specialBenefit and specialCar open the exhibition discount dialog. For itemId
            // -1 the dialog returns early after logging, yet navigate still returns true.
            openExhibitionDiscountDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(SPECIAL_CAR)) {
            openExhibitionDiscountDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(BENEFIT)) {
            // benefit opens the limited-time discount dialog, which has the same negative-id
            // check.
            openLimitDiscountDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(EVENT)) {
            openExhibitDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(ACTIVITY)) {
            // activity, orgCycle and cycle all route to the self-drive detail with the same id.
            openSelfDriveDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(ORG_CYCLE)) {
            openSelfDriveDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(SHOWCAR)) {
            // For showcar, itemId is used as the event-model id of the brand model gallery.
            openBrandModelsGallery(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(CYCLE)) {
            openSelfDriveDetail(context, itemId, extras);
            found = true;
        } else if (moduleType.equalsIgnoreCase(EVENT_NEW_CAR_LIST)) {
            // Here itemId is taken as an exhibition id and not an item id.
            openNewCarList(context, itemId, extras);
            found = true;
        }
        // False means no branch matched and nothing was opened, so the caller can fall back to
        // other handling.
        return found;
    }

}
