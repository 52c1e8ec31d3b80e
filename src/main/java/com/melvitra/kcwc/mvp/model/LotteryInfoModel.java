/*
 * Binds one lottery's detail payload through Jackson and skips unknown keys. Nested beans hold its
 * config slots, road books, participants, prizes, coupons and winners. open_time drives two
 * derived views: getOpenTime turns it into display text, and isOpen compares it with the clock.
 * Both parse it with the same pattern through DateTimeUtils. getLuckyListsToJoinLists reshapes the
 * winners into participant beans, so both lists can be handled as one type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.util.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryInfoModel implements Serializable{

    public int id;
    public String name;
    public String intro;
    public String content;
    public String cover;
    public String target_ids;
    public String follow_uids;
    public String follow_users;
    public String fb_time; // 发表时间
    public String create_time; // 创建时间
    public int money;
    public int money_total;
    public int prize_nums;
    public int join_nums;
    public int join_org_nums; // 团队参与总人数
    public int lucky_nums;
    public int open_nums;
    public int status;
    public String open_time;
    public int open_type; // 开奖类型
    public int visible; // 可见性
    public int lottery_type;
    public int create_type;
    public int is_on;
    public String act_types;
    public String act_types_name;
    public int is_first;
    public int twitter_id;
    public String forward_content;
    public int is_lucky;
    public int is_join;
    public int is_open;
    public int is_follow_me;

    public StringBuilder money_coupon;

    /**
     * 未到开奖时间返回开奖日期，否则返回"已开奖"
     */
    public String getOpenTime() {
        // The pattern must match the stored open_time text. isOpen uses the same one, so changing
        // it here alone would make the two methods disagree.
        long l = DateTimeUtils.parseTimeMillis(
                open_time,"yyyy-MM-dd HH:mm:ss");
        String time ="已开奖";
        // Only a future open time is formatted, with an unpadded month and a two-digit day, so the
        // ninth of March shows as 3.09 after the year. A past or current time keeps the fixed text
        // set just above.
        if(l>System.currentTimeMillis()){
            time= DateTimeUtils.formatDate(new Date(l),"yyyy.M.dd");
        }
        return time;
    }

    /**
     * These fields are declared after the methods but are bound like every other public field.
     * Jackson leaves a list null, not empty, when its key is missing from the payload.
     */
    public ConfigBean config;
    public List<RoadbookListsBean> roadbook_lists;
    public List<JoinListsBean> join_lists;
    /**
     * Typed Object, so Jackson fills it with whatever structure the JSON holds, such as maps for
     * objects and lists for arrays.
     */
    public Object share_data;
    public List<PrizeListsBean> prize_lists;
    public List<CouponListsBean> coupon_lists;
    public List<LuckyListsBean> lucky_lists;

    /**
     * Builds a new list in the same order as lucky_lists. lucky_lists must not be null, or the
     * loop throws NullPointerException. code is copied along with the other fields. A
     * field added to both beans must also be added to this copy.
     */
    public List<JoinListsBean> getLuckyListsToJoinLists(){
        List<JoinListsBean> joinListsBeens=new ArrayList<>();
        for (LuckyListsBean listsBean:this.lucky_lists
             ) {
            JoinListsBean joinListsBean=new JoinListsBean();
            joinListsBean.uid=listsBean.uid;
            joinListsBean.act_type=listsBean.act_type;
            joinListsBean.sex=listsBean.sex;
            joinListsBean.is_prize=listsBean.is_prize;
            joinListsBean.create_time=listsBean.create_time;
            joinListsBean.open_time=listsBean.open_time;
            joinListsBean.nickname=listsBean.nickname;
            joinListsBean.avatar=listsBean.avatar;
            joinListsBean.is_valid=listsBean.is_valid;
            joinListsBean.code=listsBean.code;
            joinListsBeens.add(joinListsBean);
        }
        return joinListsBeens;
    }
    /**
     * Each call reads the clock anew, so the result can flip from false to true on a long-lived
     * instance without any field changing.
     */
    public boolean isOpen(){
        long open = DateTimeUtils.parseTimeMillis(open_time, "yyyy-MM-dd HH:mm:ss");
        // The comparison is strict, so an open time equal to the current millisecond counts as not
        // yet open.
        if(open<System.currentTimeMillis()){
            return true;
        }
        return false;
    }


    /**
     * Holds ten numbered slots, each described by value_N, weight_N and limit_N, plus type_sub_9
     * and value_4_name. Jackson matches by key, so the scattered declaration order carries no
     * meaning.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigBean implements Serializable{

        public String type_sub_9;
        public String value_7;
        public String value_6;
        public int weight_6;
        public int limit_7;
        public int weight_8;
        public int limit_5;
        public int limit_3;
        public String value_3;
        public int weight_3;
        public String value_1;
        public int weight_1;
        public int weight_2;
        public String value_9;
        public int weight_10;
        public int limit_8;
        public int limit_4;
        public String value_4;
        public int limit_10;
        public String value_10;
        public String value_8;
        public String value_5;
        public int weight_7;
        public int limit_2;
        public String value_2;
        public int weight_4;
        public int limit_1;
        public int limit_6;
        public String value_4_name;
        public int limit_9;
        public int weight_5;
        public int weight_9;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadbookListsBean implements Serializable{
        public int id;
        public int model_id;
        public String title;
        public String cover; // 封面
        public int uid;
        public String create_time ; // 时间
        public String nickname;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponListsBean implements Serializable{
        public String title;
        public String cover;
        public String denomination;
        public int id;
        public int nums;
        public String org_name;
        public int issue_org_id; // 发布组织的id
        public int prize_ht_id;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrizeListsBean implements Serializable{

        public String coupon_cover;
        public String coupon_title;
        public int id;
        public String org_name;
        public int source_type;
        public int prize_ht_id; // 兑奖ht_id
        public int prize_id;

        public int create_org_id; // 组织id
        public int prize_nums;
        public String create_time; // 时间
    }


    /**
     * Has exactly the same ten fields as LuckyListsBean, which lets getLuckyListsToJoinLists copy
     * one into the other field by field.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JoinListsBean implements Serializable{
        public int act_type;
        public int sex;
        public int uid;
        public String nickname;

        public String create_time ;


        public String avatar;
        public int is_valid;
        public String code;
        public int is_prize;
        public String open_time;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LuckyListsBean implements Serializable{

        public int act_type;
        public int is_prize;
        public int sex;
        public int uid;
        public String nickname;
        public String create_time;
        public String avatar;
        public int is_valid;

        public String open_time;
        public String code;

    }
}
