/*
 * Jackson model for the salesman-side order list response: a total count, an is_car flag and the
 * orders, each with nested customer info. Unknown JSON keys are ignored at every level, so extra
 * server fields do not break parsing. SalesmanSideFragment.bindData fills the two JsonIgnore
 * fields on each order after parsing, and SalesManSideItemViewHolder reads them on click.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide;

import android.support.v4.app.Fragment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesOrderList {

    @JsonProperty("count")
    public int totalCount;
    @JsonProperty("is_car")
    public int isCar;
    @JsonProperty("lists")
    public List<SalesOrder> orders;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesOrder {
        @JsonProperty("order_id")
        public int orderId;

        @JsonProperty("order_sn")
        public String orderSn

        ;
        @JsonProperty("customer_info")
        public CustomerInfo customer;

        @JsonProperty("order_status")
        public String orderStatus

        ;

        @JsonProperty("management_type")
        public String managementType

        ;

        @JsonProperty("car_series_title")
        public String carSeriesTitle

        ;

        /**
         * Read from the JSON key bek_time, which differs from the field name.
         */
        @JsonProperty("bek_time")
        public String bookTime

        ;
        @JsonProperty("remarks")
        public String remarks;

        /**
         * Left out of both JSON and Java serialization; it stays null until the fragment attaches
         * it.
         */
        @JsonIgnore
        public transient SalesManSideItemViewHolder.OrderActionListener actionListener;

        @JsonIgnore
        public transient Fragment fragment;


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CustomerInfo {
            @JsonProperty("id")
            public int userId;

            @JsonProperty("avatar")
            public String avatarUrl;

            /**
             * The row shows the extra badge only when this equals 1.
             */
            @JsonProperty("is_vip")
            public int vipFlag;

            @JsonProperty("nickname")
            public String nickname;

            @JsonProperty("tel")
            public String phone;
        }
    }
}
