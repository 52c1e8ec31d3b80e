/*
 * Binds a paged list of ticket entries, each grouping an order number, one coupon, its issuing
 * organisation, a list of dealers and a list of codes. None of these classes implements
 * Serializable, unlike the coupon beans in LotteryCouponModel, so they cannot go through Java
 * serialization as they are.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryTicketListModel {

    public PaginationBean pagination;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationBean {

        public int count;
        public int page;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int id;
        public String order_sn;
        public CouponBean coupon;
        public int is_expiration;
        public int online;
        public IssueOrgBean issue_org;
        public List<DealersBean> dealers;
        public List<CodesBean> codes;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponBean {

            public int id;
            public String title;
            public String denomination;
            public int send_type;
            public String price;

            public String end_time;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DealersBean {

            /**
             * Distance and coordinates arrive as Strings, so map or sorting code has to parse them
             * and handle a null or non-numeric value.
             */
            public String distance ;
            public String latitude ;
            public String longitude ;
            public String name ;
            public String full_name ;
            public String tel ;
            public String logo ;
            public String address ;
            public int id ;


        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CodesBean {

            /**
             * Each code keeps its own status and status_time, so one ticket's codes can be in
             * different states.
             */
            public int id;
            public int qrcode_type;
            public String code;
            public String status_time;
            public int status;

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class IssueOrgBean {
            public int id;
            public String name;
        }
    }
}
