/*
 * Jackson-mapped model of one paged response: an event header, two int flags named auth and
 * img_auth, pagination counters and a list of entries. Every class ignores JSON keys it does not
 * declare, so extra server fields do not fail parsing. @Keep stops the shrinker from removing or
 * renaming the fields that Jackson reads by reflection. ListBean fields without @JsonProperty bind
 * by their own snake_case names, and the annotated ones map snake_case keys onto camelCase fields.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class Bean {

    /**
     * Event the page belongs to; its id and catid are plain ints, so a missing key leaves 0.
     */
    @JsonProperty("event")
    public EventBean event;

    @JsonProperty("auth")
    public int auth;

    @JsonProperty("img_auth")
    public int imgAuth;

    @JsonProperty("pagination")
    public PaginationBean pagination;

    /**
     * Null when the response has no list key, so callers should check it before iterating.
     */
    @JsonProperty("list")
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class EventBean {

        @JsonProperty("catid")
        public int catid;

        @JsonProperty("name")
        public String name;

        @JsonProperty("cover")
        public String cover;

        @JsonProperty("id")
        public int id;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class PaginationBean {

        @JsonProperty("count")
        public int count;

        @JsonProperty("page")
        public int page;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class ListBean {

        /**
         * The body measurements and the colour fields below bind by their exact field names, so
         * renaming any of them breaks the mapping.
         */
        public int waist;
        public int bust;
        public int hipline;
        public int height;

        public String appearance_img;
        public String appearance_color_name;
        public String appearance_color_value;

        public String interior_img;
        public String interior_color_value;
        public String interior_color_name;

        public String tel;
        public String cover;
        public String create_time;
        public String from_type;
        public String update_time;
        public String name;
        public String hall_name;
        public String vehicle_type;
        public int post_user_id;
        public int review_user_id;

        @JsonProperty("factory_name")
        public String factoryName;

        @JsonProperty("post_nickname")
        public String postNickname;

        @JsonProperty("review_time")
        public String reviewTime;

        @JsonProperty("series_name")
        public String seriesName;

        @JsonProperty("is_post_user")
        public int isPostUser;

        @JsonProperty("factory_id")
        public int factoryId;
        @JsonProperty("product_id")
        public int productId;

        @JsonProperty("new_car_name")
        public String newCarName;

        @JsonProperty("review_nickname")
        public String reviewNickname;
        @JsonProperty("post_real_name")
        public String postRealName;
        @JsonProperty("series_id")
        public int seriesId;

        @JsonProperty("post_time")
        public String postTime;

        @JsonProperty("status")
        public int status;

        @JsonProperty("id")
        public int id;

        @JsonProperty("review_real_name")
        public String reviewRealName;
        @JsonProperty("product_name")
        public String productName;



        public transient int auth;
        public transient int img_auth;

        public transient String eventId;

        /**
         * Null-safe string match: a vehicle_type of "car" gives true, while "moto", any other text
         * or null gives false.
         */
        public boolean isCar(){
           return TextUtils.equals(vehicle_type,"car");
        }
    }
}
