/*
 * Response for the car-play listing: a count, a "list" of ListData trips and an "adv" list of
 * banners. Each ListData carries its owner's UserInfo, recruit slots, applicant list and tags.
 * @Keep on the outer class and every nested class tells the Android shrinker to keep each class
 * and its members under their names. Jackson needs that because it binds these fields by
 * reflection. Unannotated fields bind to keys equal to their Java names.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CarPlayModel {

    /**
     * Taken from JSON as sent, not computed from the size of list.
     */
    public int count;
    @JsonProperty("list")
    public List<ListData> list;

    @JsonProperty("adv")
    public List<Adv> adv;

    /**
     * One banner with title, image, link data and an app_extra block of type BannerExtraModel.
     * objId and type select the target as described on those fields.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Adv{

        public String title;
        public String image;
        public int id;
        public String desc;
        public String url;
        public String module;
        @JsonProperty("obj_id")
        public int objId; // 活动id
        public int type; //1:自定义链接,2:商品,3:车商,4:文章,5:活动

        public BannerExtraModel app_extra;
    }

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListData {

        public String cover;
        public int id;
        /**
         * user_id is a long here, while UserInfo.id and ApplyList.userId are ints. Values above
         * Integer.MAX_VALUE fit only in this field.
         */
        @JsonProperty("user_id")
        public long user_id;
        public String title;
        /**
         * Recruit slots. Each has job and num as strings, so num is not parsed as a number.
         */
        public List<Recruit> recruit;
        public String model;
        @JsonProperty("user_info")
        public UserInfo userInfo;

        /**
         * 出行时间-年份
         */
        @JsonProperty("start_year")
        public String startYear;
        /**
         * 出行时间-月份
         */
        @JsonProperty("start_month")
        public String startMonth;
        /**
         * 日常起点地址
         */
        public String start;
        /**
         * A String with no unit stated in code, shown as supplied.
         */
        public String duration;
        /**
         * 结束点地址
         */
        @JsonProperty("end_adds")
        public String endAdds;
        /**
         * 招募人数
         */
        @JsonProperty("apply_count")
        public int applyCount;
        /**
         * 招募条件
         */
        public String crowd;
        /**
         * 费用
         */
        public String budget;
        /**
         * 申请列表
         */
        @JsonProperty("apply_list")
        public List<ApplyList> applyList;
        /**
         * 标签列表
         */
        public List<Tags> tags;
        /**
         * 车友距离
         */
        public String distance;
        /**
         * 距离出发时间
         */
        public int days;

        /**
         * beginTime and startTime bind separate keys, "begin_time" and "start_time", alongside
         * startYear and startMonth above. Each is filled only if its own key is present.
         */
        @JsonProperty("begin_time")
        public String beginTime;

        @JsonProperty("start_time")
        public String startTime;


        /**
         * Binds "activity_status" directly by the field name.
         */
        public int activity_status;

        @JsonProperty("brand_name")
        public String brandName;

        @JsonProperty("brand_logo")
        public String brandLogo;


        /**
         * Trip owner's profile. The is_doyen, is_model, is_master and is_vip flags are ints mapped
         * to camelCase fields.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserInfo {

            public String username;
            public int sex;
            public int age;
            public String nickname;
            public String avatar;
            public int id;
            @JsonProperty("is_doyen")
            public int isDoyen;
            @JsonProperty("is_model")
            public int isModel;
            @JsonProperty("is_master")
            public int isMaster;
            @JsonProperty("is_vip")
            public int isVip;
        }

        /**
         * One recruit slot, with job and num both kept as Strings.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Recruit {

            public String job;
            public String num;
        }

        /**
         * One applicant for the trip. It includes work, register area, visit count, level and
         * type, with snake_case keys mapped by JsonProperty.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ApplyList {

            public String username;
            public int sex;
            public int age;
            public String work; // 职务
            public String nickname; // 昵称
            public String avatar; // 头像
            @JsonProperty("register_area")
            public String registerArea; // 注册地
            @JsonProperty("been_count")
            public int beenCount; // 去过
            @JsonProperty("is_master")
            public int isMaster; //车系车车主
            @JsonProperty("is_vip")
            public int isVip; //vip会员
            /**
             * 申请写入时间
             */
            @JsonProperty("create_time")
            public String createTime;
            /**
             * 申请活动id
             */
            public int id;
            /**
             * 申请活动用户id；
             */
            @JsonProperty("user_id")
            public int userId;
            /**
             * Bound from "level" as an int, so it is 0 when the key is absent.
             */
            public int level;
            /**
             * 申请类型
             */
            public String type;
            @JsonProperty("source_id")
            public int sourceId;
        }

        /**
         * Declares both title and name. Whichever key the JSON provides fills its own field, and
         * the other stays null.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Tags {

            public int id;
            public String title;
            public String name;
            public String type;
        }
    }

}
