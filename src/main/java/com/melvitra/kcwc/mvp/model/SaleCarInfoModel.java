/*
 * Jackson-bound detail of a car sale post. Thread flags and counters sit at the top, then the
 * creator, the goods block with its car, series and brand, and the linked event. Flags and
 * statuses are ints compared by value. Each nested block is null when its key is absent, and each
 * nested class ignores unknown keys on its own.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SaleCarInfoModel {

    public int event_status;//1：进行中\n2：已结束\n3：准备中
    public String create_time;
    /**
     * Creator object; null when the reply has no create_user key, so check it before reading
     * nickname or avatar.
     */
    public CreateUserBean create_user;
    public int thread_status;//话题状态： 1：正常\n2：锁定\n3：待审\n5： 删除
    public GoodsBean goods;
    public int is_creator;//是否创建人：0：否\n1： 是
    public int twitter_id;
    public String car_image_in;//展内展车图片
    public int visible;
    public int thread_id;
    public int is_praise;//是否点赞：0：否\n1： 是
    public int is_self;//是否自己的文章：0：否\n1： 是
    public int is_collect;//是否收藏 （0 未收藏， 1 已收藏）
    public int have_event;
    public String car_image_out;//展外展车图片
    public String title;
    public int is_follow;
    public int is_digest;
    /**
     * cover binds a JSON array of strings; a single string in its place would not bind to the
     * list.
     */
    public List<String> cover;
    /**
     * EventBean stays null without an event key; check it before reading apply_status or times.
     */
    public EventBean event;
    public int view_count;
    public String start_time;
    public int apply_id;
    /**
     * Elements are untyped: Jackson fills them with maps, lists, strings or numbers, as the JSON
     * holds.
     */
    public List<?> visible_friends;
    public String local_address;
    public String end_time;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreateUserBean {
        public String nickname;
        public int sex;
        public String avatar;
        public String im_id;
        public int count;
        public int id;
        public String master_brand;
        public int is_master;
        public int is_vip;
        public int is_doyen;
        public int is_model;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GoodsBean {
        /**
         * car_series_id appears here and in CarBean; the two bind independently and nothing here
         * keeps them equal.
         */
        public int car_series_id;
        public int is_grounding;
        public String road_haul;
        public String failure_time;
        /**
         * latitude and longitude are strings here, unlike the double price, and need parsing
         * before map use.
         */
        public String latitude;
        public int failure_time_type;
        public String area;
        public int buy_year;
        public SeriesBean series;
        public String phone;
        public String describe;
        public String forward_describe;
        public int buy_month;
        public int goods_id;
        /**
         * A double binds both whole and decimal JSON numbers, so the price needs no parsing.
         */
        public double price;
        public String longitude;
        public CarBean car;
        public String type_mod;
        public int goods_type;
        public String spec;
        public String vehicle_type;
        public String goods_type_name;
        public BrandBean brand;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SeriesBean {
            public String name;
            public int id;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarBean {
            public int car_series_id;
            public String market_time;
            public String ofc;
            public String cc;
            public String car_level;
            public String engine_power;
            public String name;
            public int id;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrandBean {

            public String name;
            public int id;
            public String vehicle_type;
        }

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        public String end_time;
        public String show_end_time;
        public String in_park_time;
        public String address;
        public String out_park_time;
        public int apply_status;// 0-未申请 ，1-已申请
        public String name;
        public String park_name;
        public int park_is_change;
        public String booth_name;
        public String hall_name;
        public String start_time;
        public String show_start_time;
        public int id;
    }
}
