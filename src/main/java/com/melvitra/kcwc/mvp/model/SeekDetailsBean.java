/*
 * Jackson envelope of code, msg and data, where data wraps a list of DataList rows; each row is a
 * wide union of profile, car, price and post fields, and any key a response leaves out keeps its
 * Java default.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeekDetailsBean {
    public int code;
    /**
     * null when the data key is missing, so check it before reaching list.
     */
    public Data data;
    public String msg;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public List<SeekDetailsBean.DataList> list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        public String issue_org;
        public String distance;
        public String address;
        public int age;
        public String avatar;
        @JsonProperty("car_level")
        public String carLevel;
        public String content;
        public String cover;
        @JsonProperty("cover_out")
        public String coverOut;
        @JsonProperty("create_time")
        public String createTime;
        public String denomination;
        public int digg_count;
        /**
         * Counts and flags are ints that default to 0, so a missing key reads the same as zero.
         */
        public int expert;
        @JsonProperty("fans_num")
        public int fansNum;
        public int follow;
        @JsonProperty("follow_num")
        public int followNum;
        public String guide_price;
        public int id;
        public int is_adopt;
        public int is_digest;
        public int is_follow;
        @JsonProperty("like_count")
        public int likeCount;
        public String logo;
        public String name;
        public String nickname;
        @JsonProperty("organization_car_total")
        public int organizationCarTotal;
        public String owner_car_brand_logo;
        public String owner_car_series_name;
        public String price;
        @JsonProperty("price_show")
        public String priceShow;
        @JsonProperty("privilege_type")
        public String privilegeType;
        public String register_area;
        public String relation;
        /**
         * replies and reply_count bind as two separate ints, as do follow and is_follow; nothing
         * here merges them.
         */
        public int replies;
        @JsonProperty("reply_count")
        public int replyCount;
        public int sex;
        /**
         * A float, so fractional values such as 4.5 survive parsing.
         */
        public float star;
        @JsonProperty("thread_goods_total")
        public int threadGoodsTotal;
        public String title;
        public int topic_id;
        public int twitter_num;
        public String vehicle_type;
        @JsonProperty("view_count")
        public int viewCount;
        public int vip_type;
        public String work;
    }
}
