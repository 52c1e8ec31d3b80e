/*
 * Jackson binds a page of exchange records: the rows in list and the paging state in pagination.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralRecordBean {

    /** A page of my exchange records. */
    public java.util.List<Data> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public String city;
        public String code;
        public String cover;
        @JsonProperty("create_time")
        public String createTime;
        public String detail;
        /**
         * exchange_type and product_type use the same keys as the goods list in
         * IntegralConversionGoodDetailsBean, which notes their codes.
         */
        @JsonProperty("exchange_type")
        public int exchangeType;
        public int id;
        public String name;
        public String nickname;
        public int num;
        @JsonProperty("product_type")
        public int productType;
        public String province;
        @JsonProperty("receive_status")
        public int receiveStatus;
        public int received;
        public String region;
        /**
         * single_points and use_points come as Strings while num is an int, so they need parsing
         * before any arithmetic.
         */
        @JsonProperty("single_points")
        public String singlePoints;
        public String tel;
        @JsonProperty("use_points")
        public String usePoints;
    }
}
