/*
 * Jackson model for one page of order results: a PageInfo with the total count and page number,
 * and the list of PreSeecarOrder entries. Each field maps one snake_case JSON key through its
 * JsonProperty name. Every class ignores unknown keys, so extra server fields do not break
 * parsing. Absent keys keep Java defaults: null for strings, arrays and objects, and 0 for ints.
 * Readers such as ItemViewHolder and QiangDanFragment null-check the objects they use.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.qiangdan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreSeecarListResponse {
    /**
     * Null when the key is missing; QiangDanFragment then leaves its count label empty.
     */
    @JsonProperty("pagination")
    public PageInfo pagination;

    /**
     * Passed straight to the fragment's setData, and null when the list key is missing.
     */
    @JsonProperty("list")
    public List<PreSeecarOrder> orders;

    /**
     * ItemViewHolder reads each entry. The user id and avatar feed the header and chat, contact,
     * chat time and car name feed the texts, and the two ColorInfo objects feed the swatches.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PreSeecarOrder {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ColorInfo {
            /**
             * The whole array of colour strings goes to the gradient bitmap builder for one
             * swatch.
             */
            @JsonProperty("color")
            public String[] colors;
            @JsonProperty("name")
            public String colorName;

        }


        /**
         * The record id is a string here, unlike the int user_id.
         */
        @JsonProperty("id")
        public String itemId;

        @JsonProperty("org_id")
        public String orgId;

        @JsonProperty("sale_id")
        public String saleId;

        /**
         * Defaults to 0 when the key is absent, and openChat then passes "0" as the chat target.
         */
        @JsonProperty("user_id")
        public int userId;

        @JsonProperty("avatar")
        public String avatarUrl;

        @JsonProperty("contact")
        public String contactName;

        @JsonProperty("tel")
        public String phoneNumber;

        @JsonProperty("factory_id")
        public int factoryId;

        @JsonProperty("car_series_id")
        public int carSeriesId;

        @JsonProperty("car_name")
        public String carName;

        @JsonProperty("number")
        public int number;

        @JsonProperty("out_color_id")
        public int outColorId;

        @JsonProperty("in_color_id")
        public int inColorId;

        @JsonProperty("address")
        public String address;

        @JsonProperty("one_city_name")
        public String firstCityName;

        @JsonProperty("two_city_name")
        public String secondCityName;

        @JsonProperty("real_city_id")
        public int realCityId;

        @JsonProperty("real_adcode")
        public int realAdcode;

        @JsonProperty("lng")
        public String longitude;

        @JsonProperty("lat")
        public String latitude;

        @JsonProperty("create_time")
        public String createTime;

        @JsonProperty("end_time")
        public String endTime;

        @JsonProperty("offer")
        public int offer;

        @JsonProperty("offer_time")
        public String offerTime;

        @JsonProperty("anonymous")
        public String anonymous;

        @JsonProperty("is_disturb")
        public String disturbFlag;

        @JsonProperty("type")
        public String type;

        @JsonProperty("is_delete")
        public int deleted;

        @JsonProperty("is_black")
        public int blackFlag;

        @JsonProperty("msg_num")
        public String msgNum;

        @JsonProperty("offer_count")
        public int offerCount;

        @JsonProperty("off_note")
        public String offNote;

        @JsonProperty("integral")
        public int integral;

        @JsonProperty("allow_push")
        public String allowPush;

        @JsonProperty("is_visible")
        public String visible;

        @JsonProperty("is_comment") // 1（服务中）2（已完成）3（已评价）4（对方取消会话）
        public int commentStatus;

        @JsonProperty("status")
        public String status;

        @JsonProperty("age")
        public int age;

        @JsonProperty("sex")
        public int sex;

        @JsonProperty("im_username")
        public String imUsername;

        /**
         * ItemViewHolder shows this in the row's deleteText view.
         */
        @JsonProperty("chat_time")
        public String chatTime;
        @JsonProperty("chat_content")
        public String chatContent;

        @JsonProperty("order_id")
        public String orderId;

        @JsonProperty("order_sn")
        public String orderSn;

        /**
         * Null when the key is missing, and the row then clears the matching swatch.
         */
        @JsonProperty("color_in")
        public ColorInfo colorIn;

        @JsonProperty("color_out")
        public ColorInfo colorOut;

        @JsonProperty("in_color_name")
        public String inColorName;

        @JsonProperty("out_color_name")
        public String outColorName;
    }

    /**
     * The shown code reads only count from this class, to build the fragment's count label.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PageInfo {
        @JsonProperty("count")
        public int count;

        @JsonProperty("page")
        public int page;
    }
}
