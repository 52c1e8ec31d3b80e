/*
 * Jackson binds a page of purchase records, the items in list and the paging state in pagination,
 * skipping unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of my points purchase orders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralPurchaseRecordListBean {
    public List<Item> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {
        public int id;
        public int points;
        /**
         * price is a double, so an amount like 9.9 is stored inexactly; points stay whole ints.
         */
        public double price;
        @JsonProperty("point_type")
        public int pointType;
        /** 0 unpaid, 1 paid. */
        @JsonProperty("pay_status")
        public int payStatus;
        @JsonProperty("create_time")
        public String createTime;
    }
}
