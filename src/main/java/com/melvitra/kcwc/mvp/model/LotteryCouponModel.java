/*
 * Binds a paged list of coupon entries: each ListBean wraps one CouponBean with its own counter
 * fields and expiry flag, and pagination carries count and page.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryCouponModel {

    public List<ListBean> list;
    public PaginationBean pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable{

        public int selectCount;

        public CouponBean coupon;
        public int position;
        public int count;

        public int inventory;


        public int id;
        public int is_expiration ;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponBean implements Serializable{

            public String org_name;
            public int prize_id;
            public int id;
            public String title;
            public String denomination;
            public int nums;
            public String cover;
            public String begin_time;
            public String end_time;
            public int prize_ht_id;
            public int prize_nums;

            public String create_time;
            public int create_org_id;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationBean {
        public int count;
        public int page;
    }
}
