package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A points account (a user's or an organisation's): the balance and a page of its log.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgIntegralListBean {
    public int points;
    public List<Item> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {
        public int id;
        @JsonProperty("order_no")
        public String orderNo;
        public String title;
        public int points;
        /** 1 points in (earned, bought), 2 points out (spent, sold). */
        public int pay;
        @JsonProperty("create_time")
        public String createTime;
    }
}
