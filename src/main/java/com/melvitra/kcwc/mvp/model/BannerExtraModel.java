/*
 * Describes where a banner tap should lead inside the app. type picks the screen, and id, title,
 * cover, is_expert and factory_id supply its arguments. onClick checks the type constants in
 * order, starts the matching screen and then reports the tap position to the app object. A type
 * that matches none falls back to opening the first extra argument as a web page when it forms a
 * valid URL; that path alone returns before the report.
 */
package com.melvitra.kcwc.mvp.model;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.finddiscount.FindDiscountListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.iask.ExpertAskDetailActivity;
import com.melvitra.kcwc.iask.QuestionListActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.patnewcar.PatNewCarActivity2;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.posting.refactor.RecmdReadActivity;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionNewsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.see.model.ModelListActivity;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable because BannerNewModel.Data, itself Serializable, holds one of these in app_extra;
 * unknown JSON keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerExtraModel implements Serializable {

    /** 点击首页，跳到首页 */
    public static final int TYPE_HOME                        = 1;
    /** 动态 */
    public static final int TYPE_DYNAMIC_DETAIL             = 2;
    /** 推荐文章列表 */
    public static final int TYPE_RECOMMEND_ESSAY             = 3;
    /** 头条详情 */
    public static final int TYPE_HEADLINE                    = 4;
    /** 大咖说 */
    public static final int TYPE_MASTER_SAY                  = 5;
    /** 评测详情 */
    public static final int TYPE_EVALUATION                  = 6;
    /** 二手车/车主卖车列表 */
    public static final int TYPE_OWNER_SALE_LIST             = 7;
    /** 二手车/车主卖车详情 */
    public static final int TYPE_OWNER_SALE_DETAIL           = 8;
    /** 赛车/玩车列表 */
    public static final int TYPE_CAR_PLAY_LIST               = 9;
    /** 自驾游详情 */
    public static final int TYPE_SELF_DRIVE_DETAIL           = 10;
    /** 骑行召集令详情 */
    public static final int TYPE_ROADBOOK_DETAIL             = 11;
    /** 话题详情 */
    public static final int TYPE_TOPIC_DETAIL                = 12;
    /** 提问首页 */
    public static final int TYPE_ANSWER_HOME                 = 13;
    /** 多人提问详情 */
    public static final int TYPE_ANSWER_DETAIL               = 14;
    /** 商城优惠券详情 */
    public static final int TYPE_COUPON_DETAIL               = 15;
    /** 商城优惠券列表 */
    public static final int TYPE_COUPON_LIST                 = 16;
    /** 发现列表 */
    public static final int TYPE_CAR_DISCOVER                = 17;
    /** 发现详情 */
    public static final int TYPE_CAR_DISCOVER_DETAIL         = 18;
    /** 车主门店-门店车辆 */
    public static final int TYPE_STORE_CAR                   = 19;
    /** 车店动态列表 */
    public static final int TYPE_SHOP                        = 20;

    /**
     * onClick sends MainActivity an action string for this type; id is not used.
     */
    public static final int TYPE_CAR_FRIEND                  = 21;

    /** 车友个人主页 */
    public static final int TYPE_USER_PAGE                   = 22;

    /**
     * onClick puts id under the key "id" and hands that map to ExhibitDetailActivity.
     */
    public static final int TYPE_EXHIBITION_DETAIL           = 23;
    /** 车展优惠列表页(左卡车惠) */
    public static final int TYPE_EXHIBITION_DISCOUNTS_LIST   = 24;
    /** 车展优惠详情页(左卡车惠新） */
    public static final int TYPE_EXHIBITION_DISCOUNTS_DETAIL = 25;

    /**
     * onClick starts PatNewCarActivity2 with no extras, so id is ignored.
     */
    public static final int TYPE_NEW_CAR_LIST                = 26;

    /**
     * onClick passes id straight to NewCarDetailsActivity.start.
     */
    public static final int TYPE_NEW_CAR_DETAIL              = 27;
    /** 车展车型展示列表 */
    public static final int TYPE_EXHIBITION_MODEL_LIST       = 28;
    /** 车展车型展示详情 */
    public static final int TYPE_EXHIBITION_MODEL_DETAIL     = 29;
    /** 车展车型列表　品牌内的车型列表 */
    public static final int TYPE_EXHIBITION_CAR_LIST         = 30;
    /** 车展车型 品牌详情（车型展示） */
    public static final int TYPE_EXHIBITION_CAR_DETAIL       = 31;
    /** 车展新闻列表 */
    public static final int TYPE_EXHIBITION_NEWS_LIST        = 32;
    /** 车展新闻详情 */
    public static final int TYPE_EXHIBITION_NEWS_DETAIL      = 33;
    /** 车展活动列表 */
    public static final int TYPE_EXHIBITION_ACT_LIST         = 34;
    /** 车展活动详情  */
    public static final int TYPE_EXHIBITION_ACT_DETAIL       = 35;
    /** 车展预登记列表 */
    public static final int TYPE_GET_TICKET                  = 36;
    /** 车展凭证 */
    public static final int TYPE_GET_CREDENTIALS             = 37;

    /** 购买车票 */
    public static final int TYPE_BUY_TICKET                  = 38;


    /** 优惠 */
    public static final int TYPE_BENIFIT_DETAIL              = 101;
    /** 特卖详情 */
    public static final int TYPE_EXHIBITION_DISCOUNTS_DETAIL2 = 102;


    /**
     * Target passed to most branches of onClick; what it identifies depends on type, e.g. an org
     * id handed to startByOrgId for TYPE_STORE_CAR.
     */
    public int              id;
    // 类型
    public int              type;

    /**
     * Read only by the exhibition list branches (28, 30, 32, 34, 36), where it is sent along as a
     * name or data extra.
     */
    public String           title;
    /**
     * Read only for TYPE_ANSWER_DETAIL: 1 selects the expert detail screen, and any other value
     * selects the common one.
     */
    public int is_expert;
    /**
     * Sent together with title by the same five list branches.
     */
    public String           cover;

    /**
     * Used only by the TYPE_EXHIBITION_MODEL_LIST branch.
     */
    public int factory_id;//车展品牌id


    /** 父类点击轮播图具体进行的操作 */
    public void onClick(Context context, int position, Object... extras) {
        // Stays true for every recognised type; only the final else clears it, and that alone
        // triggers the web fallback.
        boolean isSuccess = true;

        // Extras for the ToastUtil.startActivityWithData branches; int ids autobox to Integer,
        // which is Serializable. Branches that don't use the map leave it empty.
        Map<String, Serializable> data = new HashMap<>();

        // 首页
        if (type == TYPE_HOME) {
            // The screen is chosen by an action string, not by id, so id is unused for this type.
            MainActivity.startWithAction(context, "kcwc_action_to_main_home");
            // 动态详情
        } else if (type == TYPE_DYNAMIC_DETAIL) {
            // An empty Extra array means the detail screen gets no extra module arguments beyond
            // id.
            DynamicDetailActivity.startWithExtras(context, id, new ModuleNavigator.Extra[0]);
            // 推荐文章列表
        } else if (type == TYPE_RECOMMEND_ESSAY) {
            RecmdReadActivity.start(context);
            // 头条详情
        } else if (type == TYPE_HEADLINE) {
            // Types 4, 5 and 6 all open EssayDetailActivity with id; only the constant differs.
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
            // 大咖说
        } else if (type == TYPE_MASTER_SAY) {
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
            // 评测详情
        } else if (type == TYPE_EVALUATION) {
            EssayDetailActivity.start(context, id, new ModuleNavigator.Extra[0]);
            // 二手车/车主卖车列表
        } else if (type == TYPE_OWNER_SALE_LIST) {
            // A plain Intent with no extras; id is not passed.
            context.startActivity(new Intent(context, SaleListActivity.class));
            // 二手车/车主卖车详情
        } else if (type == TYPE_OWNER_SALE_DETAIL) {
            // id goes into the map under "id", and the map is handed to startActivityWithData
            // together with the target class.
            data.put("id", id);
            ToastUtil.startActivityWithData(context, data, SaleDetailActivity.class);
            // 赛车/玩车列表
        } else if (type == TYPE_CAR_PLAY_LIST) {
            // Same action-string pattern as TYPE_HOME, so id is ignored.
            MainActivity.startWithAction(context, "kcwc_action_to_main_friend_playcar");
            // 自驾游详情
        } else if (type == TYPE_SELF_DRIVE_DETAIL) {
            data.put("id", id);
            ToastUtil.startActivityWithData(context, data, SelfDriveDetailActivity.class);
            // 骑行召集令详情
        } else if (type == TYPE_ROADBOOK_DETAIL) {
            // RoadBookDetailActivity takes id directly, without the map.
            RoadBookDetailActivity.start(context, id);
            // 话题详情
        } else if (type == TYPE_TOPIC_DETAIL) {
            data.put("id", id);
            ToastUtil.startActivityWithData(context, data, TopicCommonDetailActivity.class);
            // 提问首页
        } else if (type == TYPE_ANSWER_HOME) {
            // Opens the question list with no arguments.
            QuestionListActivity.launch(context);

            // 提问详情
        } else if (type == TYPE_ANSWER_DETAIL) {

            // Both screens receive id as the int extra "id"; e.g. is_expert 0 or 2 goes to
            // ComAskdetailActivity.
            if(is_expert == 1){
                Intent intent = new Intent(context, ExpertAskDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, ComAskdetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
            // 优惠券详情
        } else if (type == TYPE_COUPON_DETAIL) {
            // Coupon detail takes id directly.
            CouponDetailActivity.start(context, id);
            // 优惠券列表
        } else if (type == TYPE_COUPON_LIST) {
            CouponOnlineActivity.start(context);
            // 发现列表页
        } else if (type == TYPE_CAR_DISCOVER) {
            MainActivity.startWithAction(context, "kcwc_action_to_main_car_discoveer");
            // 发现详情
        } else if (type == TYPE_CAR_DISCOVER_DETAIL) {
            // id is turned into a string by concatenation, e.g. 42 becomes "42", with the fixed
            // second argument "car".
            CarDiscoveryDetailActivity.start(context, id + "", "car");
            // 车主门店-门店车辆
        } else if (type == TYPE_STORE_CAR) {
            // Here id is used as the org id of the store.
            StoreCarActivity.startByOrgId(context, id);
            // 车店动态列表
        } else if (type == TYPE_SHOP) {
            // Opening the shop is delegated to GotoModuleUtils with id.
            GotoModuleUtils.openShop(context, id);
        }else if (type == TYPE_CAR_FRIEND) {
            MainActivity.startWithAction(context, "kcwc_action_to_main_friend_carfriend");
        }else if(type == TYPE_USER_PAGE){
            UserPageActivity.start(context,id);  // id 代表用户id
        } else if (type == TYPE_EXHIBITION_DETAIL) {
            data.put("id", id);
            ToastUtil.startActivityWithData(context, data, ExhibitDetailActivity.class);
            // 车惠列表
        } else if (type == TYPE_EXHIBITION_DISCOUNTS_LIST) {
            // Opens the discount list at its top view with no id.
            FindDiscountListActivity.startTop(context);
            // 车惠详情
        } else if (type == TYPE_EXHIBITION_DISCOUNTS_DETAIL||type == TYPE_EXHIBITION_DISCOUNTS_DETAIL2) {
            // Types 25 and 102 share this branch and open the same discount screen with id.
            GotoModuleUtils.openExhibitionDiscount(context,id);
            // 新车list
        }
       else if (type == TYPE_NEW_CAR_LIST) {
            // No extras are passed, so id is ignored.
            ToastUtil.startActivity(context, PatNewCarActivity2.class);
            // 新车详情
        } else if (type == TYPE_NEW_CAR_DETAIL) {
            NewCarDetailsActivity.start(context, id);
        }else if(type == TYPE_EXHIBITION_MODEL_LIST){
            // The only branch that sends factory_id, along with id, title and cover.
            ModelListActivity.invoke(context, id, title, cover, factory_id);
        }else if(type == TYPE_EXHIBITION_MODEL_DETAIL){
            ModelDetailActivity.invoke(context, id);
        }
        else if(type == TYPE_EXHIBITION_CAR_LIST){
            // Sends id, title and cover, with a fixed -1 as the last argument.
            BrandModelsActivity.start(context,id,title,cover,-1);
        }
        else if(type == TYPE_EXHIBITION_CAR_DETAIL){
            BrandModelsGalleryActivity.start(context,id);
        }else if(type == TYPE_EXHIBITION_NEWS_LIST){
            // The news list gets id, title under "key_name" and cover under "key_cover"; the
            // activity list below uses the same three keys.
            data.put("id", id);
            data.put("key_name", title);
            data.put("key_cover", cover);
            ToastUtil.startActivityWithData(context, data, ExhibitionNewsActivity.class);
        }else if(type == TYPE_EXHIBITION_NEWS_DETAIL){
            ExhibitNewsDetailActivity.start(context, id);
        }
        else if(type == TYPE_EXHIBITION_ACT_LIST){
            // Same keys as the news list, sent to ExhibitionEventActivity instead.
            data.put("id", id);
            data.put("key_name", title);
            data.put("key_cover", cover);
            ToastUtil.startActivityWithData(context, data, ExhibitionEventActivity.class);
        }else if(type == TYPE_EXHIBITION_ACT_DETAIL){
            ExhibitionEventDetailActivity.start(context, id);
        }else if(type == TYPE_GET_TICKET){
            // The pre-registration screen uses different keys: title goes under "data" and cover
            // under "data2".
            data.put("id",  id);
            data.put("data", title);
            data.put("data2", cover);
            ToastUtil.startActivityWithData(context, data, PreRegistrationActivity.class);
        }


        else if(type == TYPE_GET_CREDENTIALS){
            // Check-in is opened through GotoModuleUtils with id.
            GotoModuleUtils.openCheckin(context,id);
        }
        else if(type == TYPE_BUY_TICKET){
            // Ticket purchase gets only id in the map.
            data.put("id",  id);
            ToastUtil.startActivityWithData(context, data, PurchaseTicketActivity.class);
        }
        else if(type == TYPE_BENIFIT_DETAIL){
            // Type 101 opens the limited discount screen with id.
            GotoModuleUtils.openLimitDiscount(context,id);
        }
        else {
            // Reached by any type not listed above, e.g. 0 or 39.
            isSuccess = false;
        }


        // The web fallback runs only for unmatched types.
        if (!isSuccess) {
            // 未知类型时按网页链接打开
            String   url    = (String)extras[0];
            // The link is formatted before it is checked, so the check sees the formatted form.
            String pageUrl = ImageUrlUtil.formatUrl(url);
            // When the formatted link is not valid, no page opens and control falls through to
            // onBannerJumped.
            if(ImageUrlUtil.isValidUrl(pageUrl)){
                CommonWebActivity.startWebPageAutoTitle(context, "", pageUrl, true);
                // Returning here skips onBannerJumped for taps that open a web page.
                return;
            }
        }
        // Reached for every matched type and for unmatched types whose link failed the check;
        // position is whatever the caller passed.
        KPlayCarApp.getInstance().onBannerJumped(position);
    }

}
