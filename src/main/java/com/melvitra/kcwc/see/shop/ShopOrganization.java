/*
 * Holds one shop or organization record read by Jackson, plus the actions its screens trigger on
 * it. JSON keys map onto the public fields, and unknown keys are ignored. The open and call
 * methods return quietly when the context or the needed data is missing, and otherwise start
 * another screen or dial. toggleCollect sends the collect change and, on success, stores the new
 * flag, notifies each live listener registered through addCallback, and refreshes the attached
 * fragment when it is a ShopDynamicFragment. Listeners are held through weak references, so
 * registering one does not keep it alive.
 */
package com.melvitra.kcwc.see.shop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadImprintActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadmapBeenActivity;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.see.shop.dynamic.ShopDynamicFragment;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopOrganization {
    @JsonProperty("org_name")
    public String orgName;
    @JsonProperty("org_full_name")
    public String fullName;
    @JsonProperty("org_logo")
    public String orgLogo;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("org_type_id")
    public int orgTypeId;
    /**
     * A fractional score, unlike the integer star and per-aspect scores below.
     */
    @JsonProperty("org_score")
    public float  orgScore;

    @JsonProperty("star")
    public int star;
    @JsonProperty("service_score")
    public int    serviceScore;
    @JsonProperty("env_score")
    public int    envScore;
    @JsonProperty("tel")
    public String tel;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("address")
    public String address;
    @JsonProperty("business")
    public String business;
    @JsonProperty("banner")
    public String banner;
    @JsonProperty("text")
    public String text;
    @JsonProperty("punch_count")
    public int    punchCount;
    @JsonProperty("points")
    public String points;
    @JsonProperty("exp")
    public String exp;
    @JsonProperty("banner_count")
    public int    bannerCount;
    @JsonProperty("banner_list")
    public List<BannerItem>   bannerList;

    @JsonProperty("imprint_count")
    public int                imprintCount;
    @JsonProperty("comment_count")
    public int                commentCount; // 评价数量
    /**
     * Holds 1 when collected and 0 otherwise; toggleCollect writes it as 1 or 0, and addCallback
     * reports it as isCollect == 1.
     */
    @JsonProperty("is_collect")
    public int                isCollect;
    /**
     * Only the value 1 makes isManagement() return true.
     */
    @JsonProperty("org_management_type")
    public int                managementType;
    @JsonProperty("org_user")
    public List<?>            orgUsers;
    /**
     * A negative value makes openRoadmap, openRoadImprint and openNodeEvaluation return without
     * doing anything.
     */
    @JsonProperty("node_id")
    public int                nodeId;
    @JsonProperty("active_list")
    public List<?>            activeList;
    @JsonProperty("distance")
    public String             distance;
    @JsonProperty("merchant_type")
    public int                merchantType;

    @JsonProperty("share_data")
    public Object shareData;

    /**
     * Set from outside and never serialized by a JSON property; toggleCollect reads it only for
     * logging and to refresh a ShopDynamicFragment after a successful change.
     */
    public transient Fragment fragment;

    /**
     * true 表示是管理员
     */
    public boolean isManagement() {
        return this.managementType == 1;
    }

    public String getActionLabel() {
        // Only orgTypeId 2 yields "游记"; every other value, including an unset 0, yields "印记".
        return orgTypeId != 2 ? "印记" : "游记";
    }

    /**
     * Needs a non-null AppCompatActivity context and a nodeId of 0 or more, although only orgId,
     * orgName and punchCount are passed on.
     */
    public void openRoadmap(Context context) {
        if (context == null) {
            return;
        }
        if (nodeId < 0) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            return;
        }
        RoadmapBeenActivity.start(context,String.valueOf(orgId), orgName, punchCount);
    }

    public void openRoadImprint(Context context) {
        if (context == null) {
            return;
        }
        if (nodeId < 0) {
            return;
        }
        // The coordinate strings are forwarded as they are, even when blank.
        RoadImprintActivity.start(context, latitude, longitude, orgName, nodeId);
    }

    public void openNodeEvaluation(Context context) {
        if (context == null) {
            return;
        }
        if (nodeId < 0) {
            return;
        }

        NodeEvaluationListActivity.start(context, 0, nodeId);
    }

    public void callPhone(Context context) {
        if (context == null) {
            return;
        }
        // The order matters: a blank number returns before the login check, so no login prompt
        // appears when there is nothing to dial.
        if (HtmlFontUtil.isBlankText(tel)) {
            return;
        }
        if (!UserUtil.checkLogin(context)) {
            return;
        }
        PhoneUtil2.dial(context, tel);
    }

    public void navigate(Context context) {
        ToastUtil.log("onClickNavigation");
        // Both coordinates must be non-blank; unlike the other openers, the context is not
        // null-checked here.
        if (!HtmlFontUtil.isBlankText(latitude) && !HtmlFontUtil.isBlankText(longitude)) {
            LocationPreviewActivity.start(context, latitude, longitude, orgName, address);
        }
    }

    /**
     * A failed login check returns before any request is made.
     */
    public void toggleCollect(final Activity activity) {
        if (!UserUtil.checkLogin(activity)) {
            return;
        }
        // The builder is created once and reused, so it keeps the banner, name and id it had on
        // the first toggle.
        if (collectParams == null) {
            collectParams = new PraisedParamBuilder(activity);
            collectParams.setType("organization").setImg_path(banner).setTitle(orgName).setId("" + orgId);
        }
        // The first argument is true only while isCollect is 0.
        collectParams.executeCollect(isCollect == 0, new ResultListener<Boolean>() {
            @Override
            public void onText(String str) {
                ToastUtil.show(activity, str);
            }

            @Override
            public void onValue(Boolean b) {

                // The returned value becomes the stored flag, so later addCallback calls report
                // this result.
                isCollect = b ? 1 : 0;


                ToastUtil.log("praisedParamBuilder", b, fragment == null ? null : fragment.getClass().getName());
                // Entries whose listener has been collected are skipped but not removed, so the
                // list only grows.
                for (final WeakReference<SuccessCallback<Boolean>> weakReference : callbacks) {
                    ToastUtil.log("weakReference.get() == onSuccess", weakReference, weakReference.get());
                    if (weakReference != null && weakReference.get() != null) {
                        ToastUtil.log("weakReference.get() == onSuccess");
                        weakReference.get().onSuccess(b);
                    }

                }
                if(fragment instanceof ShopDynamicFragment){
                    fragment.onResume();//刷新动态
                }

            }

            @Override
            public void onFailure(String str) {

            }
        });
    }

    /**
     * Lazily built by toggleCollect and reused on every later toggle.
     */
    transient PraisedParamBuilder collectParams;

    /**
     * Listeners are matched by identity. A new listener is stored and immediately receives the
     * current state (isCollect == 1). A listener that is already present receives nothing.
     */
    public void addCallback(SuccessCallback<Boolean> dataCallBack) {
        boolean contains = false;
        for (final WeakReference<SuccessCallback<Boolean>> weakReference : callbacks) {
            if(weakReference != null && weakReference.get() == dataCallBack){
                contains = true;
                break;
            }
        }
        if(!contains) {
            callbacks.add(new WeakReference<SuccessCallback<Boolean>>(dataCallBack));
            ToastUtil.log("weakReference.get() == addddddd");
            dataCallBack.onSuccess(isCollect == 1);
        } else {
            ToastUtil.log("weakReference.get() == dataCallBack");
        }

    }

    /**
     * Shared by addCallback and the success path of toggleCollect; it is not synchronized, so both
     * are expected on the same thread.
     */
    final transient ArrayList<WeakReference<SuccessCallback<Boolean>>> callbacks = new ArrayList<>();

    /**
     * One banner entry from "banner_list"; unknown keys are ignored here as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BannerItem {
        @JsonProperty("img_url")
        public String url;
        @JsonProperty("img_title")
        public String title;
    }
}
