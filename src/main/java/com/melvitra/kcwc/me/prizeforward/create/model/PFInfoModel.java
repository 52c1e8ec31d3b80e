/*
 * Deserialized prize-forward activity record that turns its rule data into display rows. Jackson
 * fills source_data_sub with a Map because the field is typed Object, so the title, desc, model,
 * cover and web URL getters read keys from it and cast them to String. getShowPrizeData picks rows
 * from rule_sub by type code, using addItem for label/value rows and addRankItem for three-column
 * rank rows.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.extras.LinkRouteLauncher;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PFInfoModel {
    public String s_time;
    public String e_time;
    public String title;
    public String id;
    public int forward_num;
    public int is_over;
    public int org_id;
    public Object source_data_sub;
    //一种众转活动类型 数字 1计数。2排名，3裂变
    public String type;
    public int status;
    public String content;
    public Object share_data;
    public String cover;
    public String url_MD5;
    public String url;
    public String source_model_cn;
    public String org_name;
    public String created_by;
    public String pay_amount;
    public String created_by_name;
    public StatusGroupBean status_group;
    public RuleSubModel rule_sub;

    /**
     * One display row: key-value rows fill showKey and showValue, rank rows fill money,
     * reply_count and num, and the other fields stay null.
     */
    public static class PrizeBean {

        public String money;
        public String reply_count;
        public String num;
        public String showKey;

        public String showValue;

    }

    public String getTitle() {
        return (String) ((Map) source_data_sub).get("title");
    }
    /**
     * Returns the desc entry only when the model entry is coupon or ticket; any other model,
     * including a missing one, yields an empty string.
     */
    public String getDesc() {
        if(TextUtils.equals(getModel(),"coupon") || TextUtils.equals(getModel(),"ticket")){
            return  (String) ((Map)source_data_sub).get("desc");
        }else{
            return "";
        }
    }

    public String getModel() {
        return (String) ((Map) source_data_sub).get("model");
    }
    public String getCover() {
        return (String) ((Map) source_data_sub).get("cover");
    }
    public String getWeburl() {
        return  (String) ((Map)source_data_sub).get("web_url");
    }

    /**
     * Returns an empty list when rule_sub is null or type matches none of the three codes; type
     * itself must be non-null, since a switch on a null String throws.
     */
    public List<PrizeBean> getShowPrizeData() {

        List<PrizeBean> list = new LinkedList<>();

        if (rule_sub != null) {
            switch (type) { // 1计数。2排名，3裂变
                case "1":
                    addItem(list, "活动奖金池：", withUnit(rule_sub.budget, "元"));
                    addItem(list, "目标转发量：", withUnit(rule_sub.forward_draw_lower, "次"));
                    break;
                // The ranked layout starts with a header row, then adds one row per award entry,
                // so award_arrangement_sub must be present here.
                case "2":
                    addRankItem(list, "奖金池", "转发量", "名额");
                    for (RuleSubModel.AwardSub sub : rule_sub.award_arrangement_sub) {
                        if (!TextUtils.isEmpty(sub.bonus_pool)){
                            try {
                                // Writes the two-decimal form back into the AwardSub, so later
                                // calls see the formatted value; a value that fails to parse keeps
                                // its original text.
                                sub.bonus_pool = String.format("%.2f" , Double.parseDouble(sub.bonus_pool));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // An empty or "0" upper bound means open-ended, and an empty or "0" quota
                        // means everyone: lower 10, upper 0, quota 5, pool 20 gives 20.00元, 10以上,
                        // 共5名.
                        addRankItem(list, sub.bonus_pool + "元",
                                sub.forward_lower + ((!TextUtils.isEmpty(sub.forward_upper) && !TextUtils.equals(sub.forward_upper, "0")) ? "~" + sub.forward_upper : "以上"),
                                (!TextUtils.isEmpty(sub.award_quota) && !TextUtils.equals(sub.award_quota, "0")) ? "共" + sub.award_quota + "名" : "全部");
                    }
                    break;
                case "3":
                    addItem(list, "活动奖金池：", withUnit(rule_sub.budget, "元"));
                    addItem(list, "目标转发量：", withUnit(rule_sub.forward_draw_lower, "次"));
                    addItem(list, "邀请一级奖励比：", rule_sub.one_fission_ratio + "%");
                    // The second-level ratio row appears only when that ratio is non-empty, while
                    // the first-level row is always added.
                    if (!TextUtils.isEmpty(rule_sub.two_fission_ratio))
                        addItem(list, "邀请二级奖励比：", rule_sub.two_fission_ratio + "%");
                    break;
            }
        }
        return list;
    }

    private void addRankItem(List<PrizeBean> list, String money, String reply_count, String num) {
        PrizeBean bean = new PrizeBean();
        bean.money = money;
        bean.reply_count = reply_count;
        bean.num = num;
        list.add(bean);
    }

    /**
     * Empty or null values come back as an empty string so addItem drops the row; "100" with 元
     * becomes 100元.
     */
    private String withUnit(String value, String unit) {
        return TextUtils.isEmpty(value) ? "" : value + unit;
    }

    private void addItem(List<PrizeBean> showTop, String showKey, String showValue) {
        if (TextUtils.isEmpty(showValue)) return;
        PrizeBean bean = new PrizeBean();
        bean.showKey = showKey;
        bean.showValue = showValue;
        showTop.add(bean);
    }

    /**
     * Maps the type code to its label and any other code to an empty string; a null type throws in
     * the switch.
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
     * Typed form of the source record with web_url mapped to url; a click hands the inherited
     * route maps, model, url and extras to LinkRouteLauncher.routeOrWebPage.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceDataSubBean extends GlobalLinkObj {
        public String desc;
        public String title;
        public String cover;
        public int source_id;
        public String source_model;
        @JsonProperty(value = "web_url")
        public String url;

        public String model;

        @Override
        public void onClick(Context context, ModuleNavigator.ExtraArg... extra) {
            LinkRouteLauncher.routeOrWebPage(context, route_map, route_param_map, model, url, extra);
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StatusGroupBean {
        public String remark;
        public int wait_award;
        public int refund;
        public String comment;
        public int award;
        public String status_cn;
        public int view_rank;
        @JsonProperty(value = "request_refund balance")
        public int request_refund_balance;
        public int view_winner;
        public int view_winner_50;
    }
}
