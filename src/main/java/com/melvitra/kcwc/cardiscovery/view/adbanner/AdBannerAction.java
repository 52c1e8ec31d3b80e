/*
 * Turns a tapped ad banner into navigation. The integer type picks a destination screen, and id,
 * data and data2 supply that screen's parameters. Any type without a branch opens a web page
 * instead, using a URL passed as the first extra argument. After a typed branch runs, the caller's
 * request code is stored on the application singleton.
 */
package com.melvitra.kcwc.cardiscovery.view.adbanner;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.finddiscount.FindDiscountListActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.iask.QuestionListActivity;
import com.melvitra.kcwc.me.patnewcar.PatNewCarActivity2;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdBannerAction {
    /**
     * 文章4
     */
    public static final int TYPE_ESSAY_4 = 4;
    /**
     * 文章5
     */
    public static final int TYPE_ESSAY_5 = 5;
    /**
     * 文章6
     */
    public static final int TYPE_ESSAY_6 = 6;
    /**
     * 7销售列表
     */
    public static final int TYPE_SALE_LIST = 7;
    /**
     * 8销售详情
     */
    public static final int TYPE_SALE_DETAIL = 8;

    /**
     * Opens MainActivity with an action string that selects a tab, rather than starting a
     * dedicated screen.
     */
    public static final int TYPE_PLAYCAR_MAIN = 9;

    /**
     * 10 自驾游详情
     */
    public static final int TYPE_SELF_DRIVE_DETAIL = 10;

    /**
     * Has a branch that navigates nowhere but still counts as handled, so no web page opens and
     * the request code is still recorded.
     */
    public static final int TYPE_11 = 11;

    public static final int TYPE_TOPIC_DETAIL = 12;

    public static final int TYPE_QUESTION_LIST = 13;
    /**
     * 15 优惠券详情
     */
    public static final int TYPE_COUPON_DETAIL = 15;

    /**
     * Handled the same way as TYPE_11: no navigation, but it suppresses the web fallback.
     */
    public static final int TYPE_16 = 16;

    public static final int TYPE_CAR_DISCOVERY_MAIN = 17;

    public static final int TYPE_CAR_DISCOVERY_DETAIL = 18;

    public static final int TYPE_SHOP = 20;

    public static final int TYPE_CARFRIEND_MAIN = 21;

    public static final int TYPE_EXHIBIT_DETAIL = 23;

    public static final int TYPE_FIND_DISCOUNT = 24;

    public static final int TYPE_EXHIBITION_DISCOUNT = 25;

    public static final int TYPE_PAT_NEW_CAR = 26;

    /**
     * Also handled as a no-op that suppresses the web fallback and still records the request code.
     */
    public static final int TYPE_27 = 27;

    public static final int TYPE_EXHIBITION_EVENT = 35;

    /** 36-预约详情 */
    public static final int TYPE_PRE_REGISTRATION = 36;

    public static final int TYPE_CHECKIN = 37;

    public static final int TYPE_PURCHASE_TICKET = 38;

    /**
     * Target identifier. Most branches pass it as an int under the key "id", but the car discovery
     * branch sends it as a String.
     */
    public int id;

    /**
     * Only the pre-registration branch reads data and data2, forwarding them unchanged as extra
     * parameters.
     */
    public String data;
    public String data2;

    @JsonProperty("type")
    public int type;


    /**
     * Tests type against each constant in turn, and the first match starts its screen. For a type
     * with no branch, extra must contain at least one element, and extra[0] must be a String URL
     * because it is cast directly. requestCode is not passed to the started screen here; it is
     * only saved on the app afterwards.
     */
    public void handleAction(Activity activity, int requestCode, Object... extra) {

        // Created fresh on each call. It is filled only by branches that launch through
        // ToastUtil.startActivityWithParams, so other branches ignore it.
        Map<String, Serializable> p = new HashMap<>();
        // Stays false only on the web-page fallback path.
        boolean actionHandle = false;
        // Types 4, 5 and 6 all open the same essay detail screen with id.
        if (type == TYPE_ESSAY_4) {
            EssayDetailActivity.start(activity, id);
            actionHandle = true;
        } else if (type == TYPE_ESSAY_5) {
            EssayDetailActivity.start(activity, id);
            actionHandle = true;
        } else if (type == TYPE_ESSAY_6) {
            EssayDetailActivity.start(activity, id);
            actionHandle = true;
        } else if (type == TYPE_SALE_LIST) {
            activity.startActivity(new Intent(activity, SaleListActivity.class));
            actionHandle = true;
        } else if (type == TYPE_SALE_DETAIL) {
            p.put("id", id);
            ToastUtil.startActivityWithParams(activity, p, SaleDetailActivity.class);
            actionHandle = true;
        } else if (type == TYPE_PLAYCAR_MAIN) {
            MainActivity.startWithAction(activity, "kcwc_action_to_main_friend_playcar");
            actionHandle = true;
        } else if (type == TYPE_SELF_DRIVE_DETAIL) {
            p.put("id", id);
            ToastUtil.startActivityWithParams(activity, p, SelfDriveDetailActivity.class);
            actionHandle = true;
        } else if (type == TYPE_11) {
            actionHandle = true;

        } else if (type == TYPE_TOPIC_DETAIL) {
            p.put("id", id);
            ToastUtil.startActivityWithParams(activity, p, TopicCommonDetailActivity.class);
            actionHandle = true;
        } else if (type == TYPE_QUESTION_LIST) {
            QuestionListActivity.launch(activity);
            actionHandle = true;
        } else if (type == TYPE_COUPON_DETAIL) {
            CouponDetailActivity.start(activity, id);
            actionHandle = true;
        } else if (type == TYPE_16) {
            actionHandle = true;
        } else if (type == TYPE_CAR_DISCOVERY_MAIN) {
            MainActivity.startWithAction(activity, "kcwc_action_to_main_car_discoveer");
            actionHandle = true;
        } else if (type == TYPE_CAR_DISCOVERY_DETAIL) {
            // Converts id to a String by concatenation. For example, id 42 becomes "42" and is
            // sent with the fixed kind "car".
            CarDiscoveryDetailActivity.start(activity, id + "", "car");
            actionHandle = true;
        } else if (type == TYPE_SHOP) {
            GotoModuleUtils.openShop(activity, id);
            actionHandle = true;
        }else if (type == TYPE_CARFRIEND_MAIN) {
            MainActivity.startWithAction(activity, "kcwc_action_to_main_friend_carfriend");
            actionHandle = true;
        }
        else if (type == TYPE_EXHIBIT_DETAIL) {
            p.put("id", id);
            ToastUtil.startActivityWithParams(activity, p, ExhibitDetailActivity.class);
            actionHandle = true;
        }
        else if (type == TYPE_FIND_DISCOUNT) {
            FindDiscountListActivity.startTop(activity);
             actionHandle =  true;
        }
        else if (type == TYPE_EXHIBITION_DISCOUNT) {
            GotoModuleUtils.openExhibitionDiscount(activity, id);
            actionHandle = true;
        }
        else if (type == TYPE_PAT_NEW_CAR) {
            ToastUtil.startActivity(activity, PatNewCarActivity2.class);
            actionHandle = true;
        }
        else if (type == TYPE_27) {
            actionHandle = true;
        } else if (type == TYPE_EXHIBITION_EVENT) {
            ExhibitionEventDetailActivity.start(activity, id);
            actionHandle = true;
        } else if (type == TYPE_PRE_REGISTRATION) {
            // The only branch that sends three parameters, so PreRegistrationActivity receives id,
            // data and data2 together.
            p.put("id", id);
            p.put("data", data);
            p.put("data2", data2);
            ToastUtil.startActivityWithParams(activity, p, PreRegistrationActivity.class);
            actionHandle = true;
        } else if (type == TYPE_CHECKIN) {
            GotoModuleUtils.openCheckin(activity, id);
            actionHandle = true;
        } else if (type == TYPE_PURCHASE_TICKET) {
            p.put("id", id);
            ToastUtil.startActivityWithParams(activity, p, PurchaseTicketActivity.class);
            actionHandle = true;
        } else {

            // Opens with an empty title and lets the page supply one. The raw string is first
            // normalised by ImageUrlUtil.toWebUrl.
            CommonWebActivity.startWebPageAutoTitle(activity, "", ImageUrlUtil.toWebUrl((String) extra[0]), true);
        }

        // Skipped on the web fallback, which leaves any earlier request code on the app unchanged.
        if (actionHandle) {
            KPlayCarApp.getInstance().setRequestCode(requestCode);
        }


    }
}
