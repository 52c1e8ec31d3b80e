/*
 * Models one period's detail response, decoded by Jackson with unknown keys ignored, plus nested
 * types for the road book, the prize configuration and the lists of participants, winners, givers,
 * cities and coupons. Most numbers arrive as strings, and RoadBookDetailFragment shows them by
 * plain concatenation. Only the nested RoadBookInfo ids and counts and the two clue counts are
 * ints, which stay 0 when their key is absent. threadId and localStatus are set by the fragment
 * from its own arguments before it hands the object to the header and bottom holders.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.friend.koi.manage.KoiApi;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookDetail {
    // 活动/路书 信息
    @JsonProperty("id")
    public String roadBookId;
    
    // 本地状态赋值
    @KoiApi.PageMarker
    public transient int localStatus;
    
    /**
     * Copied in by showDetail from the dialog arguments and used as the thread id when prize
     * results are opened.
     */
    public transient String threadId;
    
    @JsonProperty("name")
    public String name;
    
    @JsonProperty("status")
    public String status;
    
    @JsonProperty("roadbook")
    public RoadBookInfo roadBook;
    
    @JsonProperty("is_on")
    public String isOn;
    
    @JsonProperty("intro")
    public String intro;
    
    @JsonProperty("content")
    public String content;
    
    @JsonProperty("lottery_type")
    public String lotteryType;

    @JsonProperty("config")
    public LotteryConfig config;
    
    /**
     * Money amounts such as this and priceCouponOrg are raw strings that the fragment prints after
     * a ￥ sign without any formatting.
     */
    @JsonProperty("price_total")
    public String priceTotal;
    
    @JsonProperty("code_price")
    public String codePrice;
    
    @JsonProperty("join_lists")
    public List<JoinItem> joinLists;
    
    @JsonProperty("is_follow_me")
    public String isFollowMe;
    
    @JsonProperty("is_follow_org")
    public String isFollowOrg;
    
    @JsonProperty("is_follow_org_super")
    public String isFollowOrgSuper;
    
    @JsonProperty("open_time")
    public String openTime;
    
    @JsonProperty("open_nums")
    public String openNums;
    
    @JsonProperty("prize_nums")
    public String prizeNums;
    
    @JsonProperty("join_nums")
    public String joinNums;
    
    @JsonProperty("city_id")
    public String cityId;
    
    @JsonProperty("price_coupon_total")
    public String priceCouponTotal;
    
    @JsonProperty("price_cash")
    public String priceCash;
    
    @JsonProperty("price_coupon")
    public String priceCoupon;
    
    @JsonProperty("coupon_nums")
    public String couponNums;
    
    @JsonProperty("lucky_code")
    public String luckyCode;
    
    @JsonProperty("nolucky_code")
    public String noLuckyCode;
    
    @JsonProperty("year")
    public String year;
    
    @JsonProperty("quarter")
    public String quarter;
    
    @JsonProperty("month")
    public String month;
    
    @JsonProperty("is_open")
    public String isOpen;
    
    @JsonProperty("lucky_nums")
    public String luckyNums;
    
    @JsonProperty("cash_address")
    public String cashAddress;
    
    @JsonProperty("code_nums")
    public String codeNums;
    
    @JsonProperty("area_name")
    public String areaName;
    
    @JsonProperty("price_coupon_org")
    public String priceCouponOrg;
    
    @JsonProperty("create_time")
    public String createTime;
    
    @JsonProperty("lucky_lists")
    public List<LuckyItem> luckyLists;
    
    @JsonProperty("price_no_lucky")
    public String priceNoLucky;
    
    @JsonProperty("price_to_code")
    public String priceToCode;
    
    @JsonProperty("related_price_total")
    public String relatedPriceTotal;
    
    @JsonProperty("related_city_id")
    public String relatedCityId;
    
    @JsonProperty("area_names")
    public String areaNames;
    
    @JsonProperty("give_lists")
    public List<GiveItem> giveLists;
    
    @JsonProperty("city_lists")
    public List<CityItem> cityLists;
    
    @JsonProperty("join_org_nums")
    public String joinOrgNums;
    
    @JsonProperty("coupon_lists")
    public List<CouponItem> couponLists;
    
    @JsonProperty("code_nums_org")
    public String codeNumsOrg;
    
    /**
     * These are ints, unlike most counts here, so a missing key leaves 0, which the dialog shows
     * as "本期获得打卡线索：0条 ".
     */
    @JsonProperty("clue_nums_org")
    public int clueNumsOrg;
    
    @JsonProperty("clue_nums")
    public int clueNums;

    /**
     * 活动/路书 信息
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBookInfo {

        /**
         * Int id of the road book; openPrizeSetting skips negative values, and the header click
         * opens the module with this id's decimal text.
         */
        @JsonProperty("id")
        public int roadBookId;

        @JsonProperty("create_by")
        public int createBy;

        @JsonProperty("model_id")
        public int modelId;

        @JsonProperty("view_count")
        public int viewCount;

        @JsonProperty("reply_count")
        public int replyCount;

        @JsonProperty("digg_count")
        public int diggCount;

        @JsonProperty("comment_count")
        public int commentCount;

        @JsonProperty("title")
        public String title;

        @JsonProperty("punch_count")
        public int punchCount;

        @JsonProperty("cover")
        public String cover;

        @JsonProperty("nickname")
        public String nickname;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LotteryConfig {

        @JsonProperty("weight_9")
        public String weight9;

        @JsonProperty("value_10")
        public String value10;

        @JsonProperty("limit_10")
        public String limit10;

        @JsonProperty("weight_10")
        public String weight10;

        @JsonProperty("value_1")
        public String value1;

        @JsonProperty("limit_1")
        public String limit1;

        @JsonProperty("weight_1")
        public String weight1;

        @JsonProperty("value_2")
        public String value2;

        @JsonProperty("limit_2")
        public String limit2;

        @JsonProperty("weight_2")
        public String weight2;

        @JsonProperty("value_3")
        public String value3;

        @JsonProperty("limit_3")
        public String limit3;

        @JsonProperty("weight_3")
        public String weight3;

        @JsonProperty("value_4")
        public String value4;

        @JsonProperty("limit_4")
        public String limit4;

        @JsonProperty("weight_4")
        public String weight4;

        @JsonProperty("value_5")
        public String value5;

        @JsonProperty("limit_5")
        public String limit5;

        @JsonProperty("weight_5")
        public String weight5;

        @JsonProperty("value_6")
        public String value6;

        @JsonProperty("limit_6")
        public String limit6;

        @JsonProperty("weight_6")
        public String weight6;

        @JsonProperty("value_7")
        public String value7;

        @JsonProperty("limit_7")
        public String limit7;

        @JsonProperty("weight_7")
        public String weight7;

        @JsonProperty("value_8")
        public String value8;

        @JsonProperty("limit_8")
        public String limit8;

        @JsonProperty("weight_8")
        public String weight8;

        @JsonProperty("value_9")
        public String value9;

        @JsonProperty("limit_9")
        public String limit9;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JoinItem {

        @JsonProperty("uid")
        public String userId;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("nickname")
        public String nickname;

        @JsonProperty("avatar")
        public String avatar;

        @JsonProperty("sex")
        public String sex;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LuckyItem {

        @JsonProperty("uid")
        public String userId;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("code")
        public String code;

        @JsonProperty("nickname")
        public String nickname;

        @JsonProperty("avatar")
        public String avatar;

        @JsonProperty("sex")
        public String sex;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GiveItem {

        @JsonProperty("uid")
        public String userId;

        @JsonProperty("price_give")
        public String priceGive;

        @JsonProperty("org_name")
        public String orgName;

        @JsonProperty("nickname")
        public String nickname;

        @JsonProperty("avatar")
        public String avatar;

        @JsonProperty("sex")
        public String sex;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CityItem {

        @JsonProperty("id")
        public String cityId;

        @JsonProperty("name")
        public String cityName;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponItem {

        @JsonProperty("id")
        public String couponId;

        @JsonProperty("title")
        public String title;

        @JsonProperty("cover")
        public String cover;

        @JsonProperty("issue_org_id")
        public String issueOrgId;

        @JsonProperty("denomination")
        public String denomination;

        @JsonProperty("org_name")
        public String orgName;

        @JsonProperty("nums")
        public String nums;

    }
    
}
