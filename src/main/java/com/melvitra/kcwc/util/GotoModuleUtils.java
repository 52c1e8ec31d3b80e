/*
 * Maps string module keys from messages and feed items onto app screens, dialogs and web pages,
 * and also offers direct openers for single screens. Key dispatch runs through lookup tables that
 * each return true once a key matched: openEventNewsModule and openContentModule, then
 * openGeneralModule, which tries both before its own table, and openFallbackModule, which wraps
 * openGeneralModule and adds openEventModuleWithExtras for the title, cover and second key.
 * Callers chain these with || or if/else, so the first table that matches decides the screen.
 * Dialog openers that need a FragmentManager can queue a FragmentTask in the shared static queue
 * and start MainActivity; runPendingTask later runs one queued task with a FragmentManager.
 * Several openers reject negative ids with an error log, and some require login first.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.certificate.CertListActivity;
import com.melvitra.kcwc.certificate.CheckinActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.finddiscount.FindDiscountListActivity;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment;
import com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.imui.activity.CostomerYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.YuyueNotcarOrderActivity;
import com.melvitra.kcwc.imui.activity.YuyueUsecarOrderActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.FansListActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.prizeforward.create.CreatePFPayActivity;
import com.melvitra.kcwc.me.prizeforward.create.CreatePrizeForwardActivity;
import com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity;
import com.melvitra.kcwc.me.roadbook.MyRoadBookActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.car.NewCarListActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.see.exhibition.plus.BrandExhibitionCarActivity;
import com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.see.model.ModelListActivity;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.see.shop.album.ShopAlbumFragment;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息跳转统一处理类
 */
public class GotoModuleUtils {
    /**
     * Module keys as they arrive in message and feed data. Most dispatchers compare them ignoring
     * case. The top-level checks in openEventModuleWithExtras and the ask check in
     * openFriendFeedItem use TextUtils.equals instead, which needs an exact match.
     */
    public static final  String ROADBOOK_TYPE               = "roadbook";           //路书
    public static final  String TWITTER_TYPE                = "twitter";            //动态
    public static final  String TOPIC_TYPE                  = "topic";              //话题
    public static final  String ANSWER_TYPE                 = "answer";             //回答评论
    public static final  String FOLLOW_QUESTION_TYPE        = "followQuestion";     //追问
    public static final  String ASK_TYPE                    = "ask";                //询问回答
    public static final  String EXPERT_ASK_TYPE             = "expert_ask";         //专家询问回答
    public static final  String LINK_TYPE                   = "link";               //链接
    public static final  String NEW_LINK_TYPE               = "new_link";           //新版链接
    public static final  String ACTIVITY_TYPE               = "activity";           //活动
    public static final  String SHOWCAR_LIST_TYPE           = "showcarList";        //展车列表
    public static final  String MESSAGE_SYSTEM_TYPE         = "message_system";     //系统消息
    public static final  String CREATE_EVALUATE_TYPE        = "create_evaluate";    //发布评论
    public static final  String LOTTERY_DETAIL_TYPE         = "lottery_detail";     //开奖详情
    public static final  String USER_TYPE                   = "user";               //用户个人主页
    public static final  String MY_ROADBOOK_TYPE            = "my_roadbook";        //我的路书
    public static final  String ROADBOOK_PRIZE_SETTING_TYPE = "roadbook_prizeSetting";        //我的路书-->>奖品设置
    public static final  String GOODS_TYPE                  = "goods";              //商品详情
    public static final  String CAR_TYPE                    = "car";                //车
    public static final  String STORE_TYPE                  = "store";              //店铺
    public static final  String ORG_SHOP_TYPE               = "orgShop";            //店铺
    public static final  String MODEL_TYPE                  = "model";              //车型
    public static final  String FANS_TYPE                   = "fans";               //粉丝列表
    public static final  String REVIEW_TYPE                 = "review";             //用户评价
    public static final  String NODE_COMMENT_TYPE           = "node_comment";             //节点评价
    public static final  String LOTTERY_TYPE                = "lottery";            //开奖
    public static final  String STORE_CAR_TYPE              = "storeCar";           //店铺车辆列表
    public static final  String EVENT_GALLERY_TYPE          = "eventGallery";       //车展图库
    public static final  String EVENT_MODEL_TYPE            = "eventModel";         //车型详情
    public static final  String EVENT_DETAIL_TYPE           = "eventDetail";        //车展详情
    public static final  String EVENT_MODEL_LIST_TYPE       = "eventModelList";     //车展车型列表
    public static final  String EVENT_DISCOUNT_LIST_TYPE    = "eventDiscountList";  //车展优惠列表
    public static final  String EVENT_DISCOUNT_TYPE         = "eventDiscount";      //车展优惠详情
    public static final  String EVENT_NEWS_TYPE             = "eventNews";          //车展新闻
    public static final  String EVENT_NEWS_SNAKE_TYPE       = "event_news";          //车展新闻
    /**
     * Same value as ACTIVITY_TYPE, so "activity" matches both the event-news table
     * (SelfDriveDetailActivity.startWithId) and the content table (startWithIdAndOptions);
     * whichever table a caller checks first decides which starter runs.
     */
    public static final  String ACTIVITY_LOWER_TYPE         = "activity";           //活动
    public static final  String ACTIVITY_CHECK_TYPE         = "activity_check";     //活动(审核)
    public static final  String ORG_CYCLE_TYPE              = "orgCycle";           //自驾游-B端
    public static final  String COUPON_TYPE                 = "coupon";             //优惠劵
    public static final  String KOUBEI_TYPE                 = "koubei";             //口碑
    public static final  String SPECIAL_BENEFIT_TYPE        = "specialBenefit";     //车展优惠信息
    public static final  String EVENT_ACTIVITY_TYPE         = "eventActivity";      //车展活动
    public static final  String EVENT_ACTIVITY_SNAKE_TYPE   = "event_activity";     //车展活动
    public static final  String EVENT_NEW_CAR_TYPE          = "eventNewCar";        //车展新车
    public static final  String NEW_CAR_TYPE                = "newcar";             //新车
    public static final  String EVENT_NEW_CAR_LIST_TYPE     = "eventNewCarList";    //车展新车列表
    public static final  String SHOWCAR_TYPE                = "showcar";            //展车
    public static final  String EVENT_TYPE                  = "event";              //车展
    public static final  String SPECIAL_CAR_TYPE            = "specialCar";         //车展优惠信息
    public static final  String CYCLE_TYPE                  = "cycle";              //自驾游
    public static final  String BENEFIT_TYPE                = "benefit";            //限时优惠
    public static final  String PUNCH_TYPE                  = "punch";              //卡友打卡页
    public static final  String WORDS_TYPE                  = "words";              //话
    public static final  String HEADLINE_TYPE               = "headline";           //头条
    public static final  String MASTER_SAY_TYPE             = "masterSay";          //大师说
    public static final  String EVALUATE_TYPE               = "evaluate";           //评测
    /**
     * Same value as CYCLE_TYPE; both the event-news and content tables open
     * SelfDriveDetailActivity.startWithIdAndOptions with empty extras for "cycle", so order does
     * not matter for this key.
     */
    public static final  String CYCLE_ALT_TYPE              = "cycle";              //自驾游
    public static final  String PLAY_TYPE                   = "play";               //试车
    /**
     * Static, so one queue serves every caller for as long as the class is loaded.
     * LinkedBlockingQueue is unbounded here, so offer always succeeds, and it is thread-safe for
     * adding and polling from different threads.
     */
    static final         LinkedBlockingQueue<FragmentTask> pendingTasks      = new LinkedBlockingQueue<>();

    public static boolean openEventModuleWithExtras(Context context, String moudle, int id, int position, String title, String
            cover, String module) {
        // Content keys such as "twitter" go to openContentModule first, ignoring case; every check
        // after this one is exact-case.
        if (openContentModule(context, moudle, id)) return true;
        // "answer" is turned down here, so it falls through to the caller's remaining checks.
        if (TextUtils.equals(moudle, ANSWER_TYPE)) return false;
        // Only "followQuestion" and "link" reach this inner table, which switches on the second
        // key, module, not on moudle. A module value matching none of its branches still returns
        // true with nothing opened. Example: moudle "link", module "eventGallery", id 7 calls
        // openExhibitionTuku(context, 7) and returns true.
        if (TextUtils.equals(moudle, FOLLOW_QUESTION_TYPE) || TextUtils.equals(moudle, LINK_TYPE)) {
            if (TextUtils.equals(module, COUPON_TYPE)) {
                CouponDetailActivity.start(context, id);
            } else if (TextUtils.equals(module, ORG_SHOP_TYPE)) {
                openShop(context, id);
            } else if (TextUtils.equals(module, EVENT_MODEL_TYPE)) {
                ModelDetailActivity.invoke(context, id);//车型详情
            } else if (TextUtils.equals(module, EVENT_DETAIL_TYPE)) {
                ExhibitDetailActivity.start(context, id);//展示详情
            } else if (TextUtils.equals(module, EVENT_MODEL_LIST_TYPE)) {
                Map<String, Serializable> map = new HashMap<>();
                map.put("id", id);
                map.put("key_name", title);
                map.put("key_cover", cover);
                ToastUtil.startActivity(context, map, ModelListActivity.class);
            } else if (TextUtils.equals(module, EVENT_NEW_CAR_LIST_TYPE)) {
                NewCarListActivity.start(context, id);
            } else if (TextUtils.equals(module, EVENT_DISCOUNT_LIST_TYPE)) {
                FindDiscountListActivity.startDiscount(context, id, title, cover);
            } else if (TextUtils.equals(module, SHOWCAR_LIST_TYPE)) {
                BrandModelsActivity.start(context, id, title, cover, -1);
            } else if (TextUtils.equals(module, EVENT_DISCOUNT_TYPE)) {
                openExhibitionDiscount(context, id);
            } else if (TextUtils.equals(module, EVENT_GALLERY_TYPE)) {
                openExhibitionTuku(context, id);
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Constants are the receivers of equalsIgnoreCase, so a null moudle matches nothing and
     * returns false instead of throwing. Several keys share a screen: words, headline, masterSay
     * and evaluate open EssayDetailActivity; cycle and activity open SelfDriveDetailActivity;
     * twitter and punch open DynamicDetailActivity. All of these pass an empty extras array.
     */
    public static boolean openContentModule(Context context, String moudle, int id) {
        if (WORDS_TYPE.equalsIgnoreCase(moudle) || (HEADLINE_TYPE.equalsIgnoreCase(moudle))) {
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
        } else if (MASTER_SAY_TYPE.equalsIgnoreCase(moudle)) {
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
        } else if (EVALUATE_TYPE.equalsIgnoreCase(moudle)) {
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
        } else if (CYCLE_ALT_TYPE.equalsIgnoreCase(moudle)) {
            SelfDriveDetailActivity.startWithIdAndOptions(context, id, new ModuleNavigator.Extra[0]);
        } else if (PLAY_TYPE.equalsIgnoreCase(moudle)) {
            // Builds the intent by hand with only an "id" extra instead of calling a static
            // starter.
            Intent intent = new Intent(context, TestDriveDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else if (ROADBOOK_TYPE.equalsIgnoreCase(moudle)) {
            RoadBookDetailActivity.start(context, id);
        } else if (TWITTER_TYPE.equalsIgnoreCase(moudle) || PUNCH_TYPE.equalsIgnoreCase(moudle)) {
            DynamicDetailActivity.startWithExtras(context, id, new ModuleNavigator.Extra[0]);
        } else if (TOPIC_TYPE.equalsIgnoreCase(moudle)) {
            TopicCommonDetailActivity.launch(context, id);
        } else if (GOODS_TYPE.equalsIgnoreCase(moudle)) {
            SaleDetailActivity.start(context, id);
        } else if (ASK_TYPE.equalsIgnoreCase(moudle)) {
            ComAskdetailActivity.start(context, id);
        } else if (EXPERT_ASK_TYPE.equalsIgnoreCase(moudle)) {
            ModuleNavigator.openExpertAskDetail(context, id, new ModuleNavigator.Extra[0]);
        } else if (ACTIVITY_TYPE.equalsIgnoreCase(moudle)) {
            SelfDriveDetailActivity.startWithIdAndOptions(context, id, new ModuleNavigator.Extra[0]);
        } else if (USER_TYPE.equalsIgnoreCase(moudle)) {
            UserPageActivity.start(context, id);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Event-news keys first, then the content keys of openContentModule (such as "roadbook",
     * "goods" and "twitter"). A null or non-numeric id throws NumberFormatException.
     */
    public static boolean openContentModuleById(Context context, String modules, String id) {
        // With || the content table runs only when the event-news table matched nothing. For
        // "activity" this picks SelfDriveDetailActivity.startWithId over the content table's
        // startWithIdAndOptions.
        return openEventNewsModule(context, modules, Integer.parseInt(id)) || openContentModule(context, modules, Integer.parseInt(id));
    }

    /**
     * The module argument is the receiver of equalsIgnoreCase, so a null module throws
     * NullPointerException. Camel-case and snake-case spellings of news and activity are both
     * accepted. specialBenefit and specialCar open the exhibition discount dialog, which has no id
     * check. benefit opens the limit discount dialog, which drops negative ids.
     */
    public static boolean openEventNewsModule(Context context, String module, int id) {
        if (module.equalsIgnoreCase(EVENT_NEWS_TYPE) || module.equalsIgnoreCase(EVENT_NEWS_SNAKE_TYPE)) {
            ExhibitNewsDetailActivity.start(context, id);
        } else if (module.equalsIgnoreCase(EVENT_ACTIVITY_TYPE) || module.equalsIgnoreCase(EVENT_ACTIVITY_SNAKE_TYPE)) {
            ExhibitionEventDetailActivity.start(context, id);
        } else if (module.equalsIgnoreCase(COUPON_TYPE)) {
            CouponDetailActivity.start(context, id);
        } else if (module.equalsIgnoreCase(STORE_CAR_TYPE)) {
            StoreCarActivity.startByOrgId(context, id);
        } else if (module.equalsIgnoreCase(EVENT_NEW_CAR_TYPE)) {
            NewCarDetailsActivity.start(context, id);
        } else if (module.equalsIgnoreCase(NEW_CAR_TYPE)) {
            NewCarDetailsActivity.start(context, id);
        } else if (module.equalsIgnoreCase(SPECIAL_BENEFIT_TYPE)) {
            openExhibitionDiscount(context, id);
        } else if (module.equalsIgnoreCase(SPECIAL_CAR_TYPE)) {
            openExhibitionDiscount(context, id);
        } else if (module.equalsIgnoreCase(BENEFIT_TYPE)) {
            openLimitDiscount(context, id);
        } else if (module.equalsIgnoreCase(EVENT_TYPE)) {
            ExhibitDetailActivity.start(context, id);//展示详情
        } else if (module.equalsIgnoreCase(ACTIVITY_LOWER_TYPE)) {
            SelfDriveDetailActivity.startWithId(context, id);
        } else if (module.equalsIgnoreCase(ORG_CYCLE_TYPE)) {
            // orgCycle opens the same SelfDriveDetailActivity as cycle, but through a hand-built
            // intent carrying only the "id" extra.
            Intent intent = new Intent(context, SelfDriveDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else if (module.equalsIgnoreCase(SHOWCAR_TYPE)) {
            BrandModelsGalleryActivity.start(context, id);
        } else if (module.equalsIgnoreCase(CYCLE_TYPE)) {
            SelfDriveDetailActivity.startWithIdAndOptions(context, id, new ModuleNavigator.Extra[0]);
        } else if (module.equalsIgnoreCase(EVENT_NEW_CAR_LIST_TYPE)) {
            NewCarListActivity.start(context, id);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Parses the id and hands it to openGeneralModule, so every key of the event-news, content and
     * general tables is accepted here. A null or non-numeric id throws NumberFormatException from
     * Integer.parseInt.
     */
    public static boolean openEventNewsModuleById(Context context, String modules, String id) {

        return openGeneralModule(context, modules, Integer.parseInt(id));
    }

    /**
     * The event-news table is tried first, then the content table, then this method's own keys, so
     * a key present in an earlier table never reaches the later ones. A null modules throws in
     * openEventNewsModule. Unknown keys are logged and give false.
     */
    public static boolean openGeneralModule(Context context, String modules, int id) {
        if (openEventNewsModule(context, modules, id)) {
            return true;
        } else if (openContentModule(context, modules, id)) {
            return true;
        }

        if ((STORE_TYPE.equalsIgnoreCase(modules)) || (ORG_SHOP_TYPE.equalsIgnoreCase(modules))) {
            openShop(context, id);
        } else if (MODEL_TYPE.equalsIgnoreCase(modules)) {
            ModelDetailActivity.invoke(context, id);
        } else if (FANS_TYPE.equalsIgnoreCase(modules)) {
            // Opens the fans list of the logged-in user taken from UserUtil; the id argument is
            // not used for this key, nor for message_system, create_evaluate or my_roadbook.
            FansListActivity.launch(context, UserUtil.getUserId(context));
        } else if (KOUBEI_TYPE.equalsIgnoreCase(modules)) {
            PraiseDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
        } else if (SHOWCAR_LIST_TYPE.equalsIgnoreCase(modules)) {
            BrandModelsActivity.start(context, id);
        } else if (MESSAGE_SYSTEM_TYPE.equalsIgnoreCase(modules)) {
            MessageCouponActivity.start(context, "系统消息", 1);
        } else if (CREATE_EVALUATE_TYPE.equalsIgnoreCase(modules)) {
            PublishEssayActivity.start(context);
        } else if (REVIEW_TYPE.equalsIgnoreCase(modules)||NODE_COMMENT_TYPE.equalsIgnoreCase(modules)) {
            NodeEvaluationDetailActivity.start(context,id);
        } else if (LOTTERY_TYPE.equalsIgnoreCase(modules)) {
            // "" + id turns 15 into "15". openLotteryDetail drops negative ids, but this method
            // still returns true for them.
            openLotteryDetail(context, "" + id);
        } else if (LOTTERY_DETAIL_TYPE.equalsIgnoreCase(modules)) {
            openLotteryDetail(context, "" + id);
        } else if (MY_ROADBOOK_TYPE.equalsIgnoreCase(modules)) {
            MyRoadBookActivity.start(context);
        } else if (ROADBOOK_PRIZE_SETTING_TYPE.equalsIgnoreCase(modules)) {
            RoadBookPrizeSettingActivity.start(context,"" + id);
        } else {
            Logger.log("----moudle 未跳转--" + modules);
            return false;
        }
        return true;
    }

    /**
     * Reads type, id and media.attache.source_info from the feed item and always returns true,
     * whether or not a screen opened. It may rewrite dataity.type in place, so the caller's object
     * keeps "expert_ask" afterwards. The type must be non-null: it is dereferenced on the
     * source_info path and inside the fallback chain.
     */
    public static boolean openFriendFeedItem(Context context, CarFriendModel.Data dataity,
                                             int position) {

        //提问者为专家时按专家问答处理
        if (TextUtils.equals(dataity.type, ASK_TYPE) && dataity.media != null && dataity.media.attache != null &&
                dataity.media.attache.source_info != null) {
            // Only is_expert == 1 switches to the expert view; any other value keeps the plain
            // "ask" key.
            if (dataity.media.attache.source_info.is_expert == 1) {
                dataity.type = EXPERT_ASK_TYPE;
            }

        }
        if (dataity.media != null && dataity.media.attache != null && dataity.media.attache.source_info !=
                null) {
            // A new_link item with link_info hands the click to that object. A new_link item whose
            // link_info is null falls to the else branch and goes through openFallbackModule as an
            // ordinary key.
            if (dataity.type.equalsIgnoreCase(NEW_LINK_TYPE) && dataity.media.attache.source_info.link_info != null) {
                dataity.media.attache.source_info.link_info.onClick(context);
            } else {
                // A zero item id falls back to the attached source id: dataity.id 0 with
                // source_info.id 42 gives 42, while dataity.id 9 gives 9.
                int id = dataity.id == 0 ? dataity.media.attache.source_info.id : dataity.id;

                // url_mode is passed as the second key, module, which openEventModuleWithExtras
                // consults for "link" and "followQuestion" items.
                openFallbackModule(context, dataity.type, id, position,
                        dataity.media.attache.source_info.title, dataity.media.attache.source_info
                                .cover, dataity.media.attache.source_info.url_mode);
            }
        } else {
            // With no source info, title, cover and second key are empty. A "link" item then
            // matches none of the inner branches yet still counts as handled.
            openFallbackModule(context, dataity.type, dataity.id, position, "", "", "");
        }

        return true;
    }

    /**
     * Tries the general, event-news, content and extras tables in turn and returns on the first
     * match. Example: moudle "link" with module "coupon" fails the first three tables, and
     * openEventModuleWithExtras opens CouponDetailActivity and returns true. Example: "answer"
     * matches no table, is turned down in openEventModuleWithExtras, misses the table below, logs
     * twice and returns false.
     */
    public static boolean openFallbackModule(Context context, String moudle, int id, int position, String title, String
            cover, String module) {
        Logger.log("-----moudle-----" + moudle);

        if (openGeneralModule(context, moudle, id)) {
            return true;
        }       //通用
        else if (openEventNewsModule(context, moudle, id)) {
            return true;
        }  //车展
        else if (openContentModule(context, moudle, id)) {
            return true;
        }          //文章
        else if (openEventModuleWithExtras(context, moudle, id, position, title, cover, module)) {
            return true;
        }  //车展

        if (STORE_TYPE.equalsIgnoreCase(moudle) || ORG_SHOP_TYPE.equalsIgnoreCase(moudle)) {
            openShop(context, id);
        } else if (MODEL_TYPE.equalsIgnoreCase(moudle)) {
            ModelDetailActivity.invoke(context, id);
        } else if (FANS_TYPE.equalsIgnoreCase(moudle)) {
            FansListActivity.launch(context, UserUtil.getUserId(context));
        } else if (KOUBEI_TYPE.equalsIgnoreCase(moudle)) {
            PraiseDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
        } else if (SHOWCAR_LIST_TYPE.equalsIgnoreCase(moudle)) {
            BrandModelsActivity.start(context, id);
        } else if (MESSAGE_SYSTEM_TYPE.equalsIgnoreCase(moudle)) {
            MessageCouponActivity.start(context, "系统消息", 1);
        } else if (CREATE_EVALUATE_TYPE.equalsIgnoreCase(moudle)) {
            PublishEssayActivity.start(context);
        } else if (REVIEW_TYPE.equalsIgnoreCase(moudle)) {
            NodeEvaluationDetailActivity.start(context,id);
        } else if (LOTTERY_TYPE.equalsIgnoreCase(moudle)) {
            LotteryInfoActivity.launch(context, id + "");
        } else {
            // Reached when no table knew the key; the caller gets false and can react.
            Logger.log("-----unKmowmoudle-----" + moudle);
            return false;
        }

        return true;
    }

    public static void openBrandExhibitionCar(Context context, int id, int cid, int indepMallType) {
        BrandExhibitionCarActivity.startBrandExhibitionCar(context, id, cid, indepMallType);
    }

    public static void openCarDiscoveryDetail(Context context, String title, String shareContent) {
        CarDiscoveryDetailActivity.start(context, title, shareContent);
    }

    public static void openShop(Context context, int shopId) {
        ShopActivity.start(context, shopId);
    }

    /**
     * A null or non-numeric shopId throws NumberFormatException.
     */
    public static void openShopById(Context context, String shopId) {
        ShopActivity.start(context, Integer.parseInt(shopId));
    }

    public static void openShopWithType(Context context, int shopId, @ShopActivity.ShopDataType int type) {
        ShopActivity.startWithData(context, shopId, type);
    }

    public static void openShopAlbum(Context context, int id) {
        // Unlike openSalesHomePage, the FragmentManager from ViewUtil is passed straight on, with
        // no queueing when none is available.
        ShopAlbumFragment.show32(ViewUtil.getFragmentManager(context), id);
    }

    /**
     * A null or non-numeric eventId throws NumberFormatException before the range check in
     * openCheckin runs.
     */
    public static void openCheckinById(Context context, String eventId) {
        openCheckin(context, Integer.parseInt(eventId));
    }

    public static void openCheckin(Context context, int eventId) {
        // Negative ids are logged and dropped; zero passes through.
        if (eventId < 0) {
            Log.e("GotoModuleUtils", "eventId < 0");
            return;
        }
        // Stops here when UserUtil.checkLogin reports the user is not logged in.
        if (!UserUtil.checkLogin(context, true)) return;
        CheckinActivity.start(context, "" + eventId);
    }

    /** The show's gift-ticket application page, as the show detail opens it. */
    public static void openGiftTicket(Context context, int eventId) {
        if (eventId < 0) {
            Log.e("GotoModuleUtils", "eventId < 0");
            return;
        }
        if (!UserUtil.checkLogin(context, true)) return;
        // Appends the event id to a fixed web path and opens it in CommonWebActivity, passing null
        // as the second argument.
        CommonWebActivity.startWebPage(context, null, "https://m.autoshow.example/#/watch/ticket/apply/" + eventId);
    }

    public static void openPreRegistration(Context context, int eventid) {
        // Same negative-id guard as openCheckin, but with no login check; openPurchaseTicket below
        // behaves the same way.
        if (eventid < 0) {
            Log.e("GotoModuleUtils", "eventId < 0");
            return;
        }
        PreRegistrationActivity.start(context, eventid);
    }

    public static void openPurchaseTicket(Context context, int eventid) {
        if (eventid < 0) {
            Log.e("GotoModuleUtils", "eventId < 0");
            return;
        }
        PurchaseTicketActivity.start(context, eventid);
    }

    /*车展新车列表*/
    public static void openNewCarList(Context context, int eventid) {
        if (eventid < 0) {
            Log.e("GotoModuleUtils", "invokeForNewCarListActivity orgid< 0");
            return;
        }
        NewCarListActivity.start(context, eventid);
    }

    /*抽奖详情*/
    public static void openLotteryDetail(Context context, String lotteryID) {
        // The string is converted with ToastUtil.toInt, and only results below zero are rejected;
        // everything else reaches LotteryInfoActivity as the original string.
        if (ToastUtil.toInt(lotteryID) < 0) {
            Log.e("GotoModuleUtils", "invokeForLotteryDetailActivity lotteryID< 0");
            return;
        }
        LotteryInfoActivity.launch(context, lotteryID);
    }

    /**
     * Needs an Activity rather than a Context. The bean it builds carries only the shop id and
     * name.
     */
    public static void openPunchStore(Activity activity, int shopId, String shopName) {
        PunchStoreBean data = new PunchStoreBean();
        data.id = shopId;
        data.name = shopName;
        PunchHolder.openPunchPageWithStore(activity, data);
    }

    public static void openPunch(Activity activity) {
        PunchHolder.openPunchPage(activity);
    }

    public static void openDiscountDetail(Context context, boolean isLimit, int id) {
        // Negative ids are rejected before either branch runs. The limit path checks again inside
        // openLimitDiscount; the exhibition path has no check of its own.
        if (id < 0) {
            Log.e("GotoModuleUtils", "invokeForDiscount id< 0");
            return;
        }
        if (isLimit) {
            openLimitDiscount(context, id);
        } else {
            openExhibitionDiscount(context, id);
        }
    }

    public static void openExhibitionDiscount(Context context, int id) {
        // No id check here, so callers such as openEventNewsModule pass negative ids straight to
        // the dialog.
        ExhibitionDiscountDetailDialogFragment.showDialog(ViewUtil.getFragmentManager(context), id);
    }

    public static void openDiscountByType(Context context, String type, int id) {
        // Only the exact, case-sensitive string "limit_time" selects the limit dialog. Any other
        // type, including null, opens the exhibition discount dialog.
        openDiscountDetail(context, "limit_time".equals(type), id);
    }

    public static void openLimitDiscount(Context context, int id) {
        if (id < 0) {
            Log.e("GotoModuleUtils", "invokeForLimitDiscount id< 0");
            return;
        }
        LimitDiscountDetailDialogFragment.showDialog(ViewUtil.getFragmentManager(context), id);
    }

    public static void openDiscountsFilter(Context context) {
        DiscountsFilterActivity.start(context);
    }

    public static void openUserPage(Context context, int userId) {
        UserPageActivity.start(context, userId);
    }

    public static void showSalesHomePage(FragmentManager fragmentManager, int orgId) {
        SalesHomePageFragment.showDialog(fragmentManager, orgId);
    }

    /**
     * Shows the dialog at once when ViewUtil yields a FragmentManager; otherwise queues it.
     * showSalesHomePage above is the variant for callers that already hold a manager.
     */
    public static void openSalesHomePage(final Context context, final int orgId) {
        FragmentManager fragmentManager = ViewUtil.getFragmentManager(context);
        if (fragmentManager != null) {
            SalesHomePageFragment.showDialog(fragmentManager, orgId);
        } else {
            // 没有可用的 FragmentManager 时，先排队，等主页打开后再执行
            enqueueFragmentTask(context, new FragmentTask() {
                @Override
                public void run(FragmentManager fragmentManager) {
                    SalesHomePageFragment.showDialog(fragmentManager, orgId);
                }
            });
        }
    }

    public static void openRimMap(Context context) {
        RimMapActivity.start(context);
    }

    public static void openRimMapWithRoute(Context context, String from, String to, String waypoints) {
        RimMapActivity.startWithLocation(context, from, to, waypoints);
    }

    /*预约订单*/
    public static void openYuyueOrder(Context context, int type, String orgId, String launchId) {
        // Returns without opening anything when UserUtil reports no logged-in user.
        if (!UserUtil.isLoggedIn(context)) {
            return;
        }
        // Type 1, 2 and 3 pick the order screen; any other type opens nothing.
        if (type == 1) {
            CostomerYuyueSeecarOrderActivity.launch(context, orgId, launchId);
        } else if (type == 2) {
            YuyueUsecarOrderActivity.start(context, orgId, launchId);
        } else if (type == 3) {
            YuyueNotcarOrderActivity.start(context, orgId, launchId);
        }
    }

    public static void openKoiManage(Context context) {
        KoiManageActivity.launch(context);
    }

    /*车展图库*/
    public static void openExhibitionTuku(Context context, int exhibitionId) {
        ExhibitionTukuActivity.start(context, exhibitionId);
    }

    /**
     * Removes at most one task per call in FIFO order, so draining the queue needs repeated calls
     * until false. An empty queue gives false at once, because poll does not block. A task that
     * throws is logged and gives false; it has already been removed and is not retried.
     */
    public static boolean runPendingTask(FragmentManager fragmentManager) {
        FragmentTask task = pendingTasks.poll();
        if (task == null) return false;
        try {
            task.run(fragmentManager);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
        return true;
    }

    public static void enqueueFragmentTask(Context context, FragmentTask task) {
        // Never fails on this unbounded queue. The task waits until some code calls
        // runPendingTask; nothing here runs it.
        pendingTasks.offer(task);
        // Starts MainActivity with a null second argument, unlike openMainMessage, which passes an
        // action string.
        MainActivity.start(context, null);
    }

    /*车展详情*/
    public static void openExhibitDetail(Context context, int exhibitionId) {
        ExhibitDetailActivity.start(context, exhibitionId);
    }


    /*证件列表*/
    public static void openCertList(Context context) {
        CertListActivity.start(context);
    }

    /*跳转主页消息*/
    public static void openMainMessage(Context context) {
        // Does nothing for a user who is not logged in; otherwise MainActivity receives the
        // "action_to_main_msg" action.
        if (!UserUtil.isLoggedIn(context)) return;
        MainActivity.start(context, "action_to_main_msg");
    }

    /*跳转话题详情*/
    public static void openTopicDetail(Context context, int topicId) {
        TopicCommonDetailActivity.launch(context, topicId);
    }

    /*跳转车展活动详情*/
    public static void openExhibitionEvent(Context context, int activityId) {
        ExhibitionEventDetailActivity.start(context, activityId);
    }

    /*跳转自驾游详情*/
    public static void openSelfDriveDetail(Context context, int cycleId) {
        SelfDriveDetailActivity.startWithIdAndOptions(context, cycleId, new ModuleNavigator.Extra[0]);
    }

    /*我的大奖列表*/
    public static void openPrizeForwardList(Context context) {
        PrizeForwardListActivity.start(context);
    }

    /*发布大奖预告*/
    public static void openCreatePrizeForward(Context context, @Nullable String id, boolean isRoadBook) {
        // The id may be null and is passed through unchanged with the road-book flag.
        CreatePrizeForwardActivity.startWithIdAndType(context, id, isRoadBook);
    }

    /*跳转登录*/
    public static void openLogin(Context context) {
        LoginActivity.start(context);
    }

    /** The chat server refused the account (removed, disabled, password changed): log out and sign in again. */
    public static void handleAccountException(Context context) {
        // User data is cleared before the login screen is started.
        UserUtil.clearUserInfo();
        openLogin(context);
    }

    public static void openCreatePFPay(Context context, String preId) {
        CreatePFPayActivity.start(context, preId);
    }

    /**
     * Deferred UI work that receives a FragmentManager only when one becomes available; tasks are
     * queued by enqueueFragmentTask and run by runPendingTask.
     */
    public interface FragmentTask {
        void run(FragmentManager fragmentManager);
    }

}
