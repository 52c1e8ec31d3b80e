/*
 * Activity detail payload with JSON keys mapped to camel-case fields and status and rule values
 * kept as strings. The helper methods turn type, sourceModelCn and statusGroup into labels and
 * visibility flags. sourceDataSub reuses PFInfoModel.SourceDataSubBean, so its click routing
 * applies here too.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.util.HtmlFontUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class DetailInfoBean {

    @JsonProperty("s_time")
    public String sTime;
    @JsonProperty("e_time")
    public String eTime;
    @JsonProperty("now_time")
    public String nowTime;
    @JsonProperty("title")
    public String title;
    @JsonProperty("id")
    public String id;
    @JsonProperty("forward_num")
    public int forwardNum;
    @JsonProperty("is_over")
    public int isOver;

    @JsonProperty("source_data_sub")
    public PFInfoModel.SourceDataSubBean sourceDataSub;

    @JsonProperty("type")
    public String type;

    @JsonProperty("content")
    public String content;
    @JsonProperty("cover")
    public String cover;

    @JsonProperty("url")
    public String url;

    @JsonProperty("source_model_cn")
    public String sourceModelCn;

    @JsonProperty("status")
    public String status;


    /**
     * Status flags kept as strings; only viewRank is read in this class.
     */
    @JsonProperty("status_group")
    public DetailStatusBean statusGroup;

    /**
     * Rule values as strings, without the ranked award tiers that RuleSubModel carries.
     */
    @JsonProperty("rule_sub")
    public RuleSubBean ruleSub;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DetailStatusBean {
        @JsonProperty("wait_award")
        public String waitAward;

        @JsonProperty("refund")
        public String refund;
        @JsonProperty("comment")
        public String comment;
        @JsonProperty("award")
        public String award;
        @JsonProperty("status_cn")
        public String statusCn;
        @JsonProperty("view_rank")
        public String viewRank;
        @JsonProperty("view_winner")
        public String viewWinner;
        @JsonProperty("request_refund_balance")
        public String requestRefundBalance;
        @JsonProperty("view_winner_50")
        public String viewWinner50;


        @JsonProperty("remark")
        public String remark;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RuleSubBean {
        @JsonProperty("budget")
        public String budget;
        @JsonProperty("forward_draw_lower")
        public String forwardDrawLower;
        @JsonProperty("award_upper")
        public String awardUpper;


        @JsonProperty("one_fission_ratio")
        public String oneFissionRatio;

        @JsonProperty("two_fission_ratio")
        public String twoFissionRatio;
    }

    /**
     * Same code-to-label mapping as PFInfoModel, and a null type throws in the switch here as
     * well.
     */
    public String getJiJiangTypeName() {
        switch (type) {
            case "1":
                return "计数";
            case "2":
                return "排名";
            case "3":
                return "裂变";
            default:
                return "";
        }

    }

    /**
     * False only for type "2", the ranked kind; a null or any other type gives true.
     */
    public boolean isShowTranspond() {
        return !"2".equals(type);
    }

    /**
     * Falls back to 其他 when sourceModelCn is blank as judged by HtmlFontUtil.isBlankText.
     */
    public CharSequence getType() {
        if(HtmlFontUtil.isBlankText(sourceModelCn))
        {
            return "其他";
        }
        return sourceModelCn;
    }

    /**
     * True only when statusGroup exists and its viewRank is the string "1"; a missing group, a
     * null viewRank or any other value gives false.
     */
    public boolean isShowZFTop50() {
        if(statusGroup==null)
        {
            return false;
        }
        if("1".equals(statusGroup.viewRank))
        {
            return true;
        }
        return false;
    }
}
