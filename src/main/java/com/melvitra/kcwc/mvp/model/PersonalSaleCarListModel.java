/*
 * Holds a user's paged list of sale-car posts: a page and count block, plus rows with counters,
 * status flags and price. Field names are the JSON keys. @Keep on the outer class stops code
 * shrinking from removing or renaming it.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalSaleCarListModel {

    public PaginationBean pagination;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationBean {

        public int page;
        public int count;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int id;
        public String title;
        public String cover;
        public String create_time;
        public int view_count;
        public int like_count;
        public int is_grounding;
        public int is_failure;
        public int is_pass;
        public int reply_count;
        /**
         * price is a double, so a missing key reads as 0.0 and decimal amounts are subject to
         * floating-point rounding.
         */
        public double price;
        public int thread_status;
        public int model_id;
        public int goods_type;
        public int has_apply_event;

        public int message_num; // 意向单数量

    }
}
