/*
 * Holds one forwarding activity's info as seen by a user, filled by Jackson from JSON with unknown
 * keys ignored. getMoneyFormat turns the money string and the award flag into display text, and
 * SourceDataSub opens the linked source when clicked.
 */
package com.melvitra.kcwc.me.prizeforward.usersee;

import android.content.Context;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.extras.LinkRouteLauncher;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Describe: 用户端看到的传播详情
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class UserSeePrizeforwardInfoBean {

    /**
     * 奖励状态
     */
    @JsonProperty("status")
    public int status;


    /**
     * 用户ID
     */
    @JsonProperty("p_user_id")
    public int pUserId;

    /**
     * 用户头像
     */
    @JsonProperty("p_user_avatar")
    public String pUserAvatar;

    /**
     * 用户名
     */
    @JsonProperty("p_user_name")
    public String pUserName;

    /**
     * 排名
     */
    @JsonProperty("ranking")
    public String ranking;

    /**
     * 开始时间
     */
    @JsonProperty("create_time")
    public String createTime;

    /**
     * 结束时间
     */
    @JsonProperty("end_time")
    public String endTime;

    /**
     * 奖励金额
     */
    @JsonProperty("money")
    public String money;

    @JsonProperty("forward_num")
    public int forwardNum;


    @JsonProperty("forward_count_num")
    public int forwardCountNum;


    /**
     * 活动类型
     */
    @JsonProperty("activity_type")
    public int activityType;
    @JsonProperty("forward_type")
    public String forwardType;

    /**
     * When true, the detail fragment hides its chart content and never sets up the date range.
     */
    @JsonProperty("out")
    public boolean out;

    @JsonProperty("out_time")
    public String outTime;

    @JsonProperty("out_text")
    public String outText;

    @JsonProperty("stop_time")
    public String stopTime;

    @JsonProperty("stop_text")
    public String stopText;

    @JsonProperty("show_content_1")
    public String showContent1;

    @JsonProperty("show_content_2")
    public String showContent2;

    /**
     * 1 已获得正式奖励 0 未获得正式奖励
     */
    @JsonProperty("is_award")
    public int isAward;

    @JsonProperty("source_data_sub")
    public SourceDataSub mSourceDataSub;

    /**
     * money 12.50 is returned unchanged; money 0 or 0.00 returns 0 when isAward is 1 and --
     * otherwise.
     */
    public String getMoneyFormat() {
        if (ToastUtil.parseDouble(money, 0.0) == 0.0)
            if (isAward == 1)
                return "0";
            else
                return "--";

        return money;
    }

    /**
     * Inherits route_map and route_param_map from GlobalLinkObj and adds name, source id and model
     * for routing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static  class SourceDataSub extends GlobalLinkObj{
        /**
         * 标题
         */
        public String name;

        /**
         * 分享link id
         */
        @JsonProperty("source_id")
        public String sourceId;

        @JsonProperty("model")
        public String model;

        @Override
        public void onClick(Context context, ModuleNavigator.ExtraArg... ext) {
            // Passes model and name along with the inherited route maps, so LinkRouteLauncher can
            // open the target with any extra arguments.
            LinkRouteLauncher.routeOrWebPage(context, route_map, route_param_map, model, name, ext);
        }
    }
}
