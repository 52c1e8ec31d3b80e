/*
 * Jackson model for editing a new-car entry shown at an event, shaped like EditModelBean: an auth
 * value, one Detail and a factory list. Detail ties the car to its series, product, factory,
 * booth, hall and event ids. It keeps price, release time and star as strings along with four
 * picture fields. Every class ignores unknown keys and is kept from shrinking so reflection can
 * still find the fields.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class EditNewCarBean {

    /**
     * Bound by field name to the key auth, since it has no annotation; 0 when absent.
     */
    public int auth;
    @JsonProperty("detail")
    public Detail detail;
    @JsonProperty("factory_list")
    public List<FactoryListBean> factoryList;

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Detail {

        @JsonProperty("id")
        public int id;
        /**
         * Unlike its neighbours this field keeps the snake_case key as its Java name, so callers
         * read detail.car_name.
         */
        @JsonProperty("car_name")
        public String car_name;
        @JsonProperty("price")
        public String price;
        @JsonProperty("release_time")
        public String releaseTime;
        @JsonProperty("star")
        public String star;
        @JsonProperty("factory_name")
        public String factoryName;
        @JsonProperty("series_name")
        public String seriesName;
        @JsonProperty("series_id")
        public int seriesId;
        @JsonProperty("booth_id")
        public int boothId;
        @JsonProperty("hall_id")
        public int hallId;
        @JsonProperty("factory_id")
        public int factoryId;
        @JsonProperty("product_id")
        public int productId;
        @JsonProperty("product_name")
        public String productName;
        @JsonProperty("event_id")
        public int eventId;
        @JsonProperty("pic_whole")
        public String picWhole;
        @JsonProperty("pic_opening")
        public String picOpening;
        @JsonProperty("pic_atmosphere")
        public String picAtmosphere;
        @JsonProperty("pic_screen")
        public String picScreen;
        @JsonProperty("action_log")
        public List<ActionLog> actionLog;

        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ActionLog {

            @JsonProperty("mark")
            public String mark;
            @JsonProperty("create_time")
            public String createTime;
            @JsonProperty("nickname")
            public String nickName;
            @JsonProperty("real_name")
            public String realName;

        }
    }
}
