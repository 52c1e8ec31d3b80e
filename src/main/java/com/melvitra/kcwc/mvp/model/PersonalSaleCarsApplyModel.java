/*
 * Holds a paged list of applications tied to sale-car threads and events, with parking, contact,
 * car, order and event details for each row. Field names are taken directly as JSON keys. Most are
 * snake_case, with a few camelCase keys such as statusName and userType, and renaming any field
 * changes which key it reads. Every class here skips keys it does not declare.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalSaleCarsApplyModel {

    public PaginationBean pagination;
    public List<ListBean> list;

    /**
     * This class keeps its own page and count pair, separate from the shared Pagination class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationBean {

        public int page;
        public int count;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int id;
        public int thread_id;
        public int event_id;
        public int hall_id;
        public int park_id;
        public String park_name;
        public int user_id;
        public String plate_number;
        public String apply_name; // 联系人
        public String apply_phone; // 联系电话
        public int need_pay;
        public int park_time_id;
        /**
         * These times stay as the server's strings; none are parsed here.
         */
        public String in_place_time;
        public String out_place_time;
        public String in_park_time;
        /**
         * Unlike its neighbours this is a camelCase key, so it is read only from a key spelled
         * exactly statusName.
         */
        public String statusName;
        public String out_park_time;
        public int status;
        public String nickname;
        public String avatar;
        public String event_name; // 展会名称
        public String hall_name;

        public String car;
        public String car_name;

        public String car_brand_name; // 车辆品牌
        public int series_id;         // 车系 ID
        public String car_logo;       // 车辆图标

        public String order_sn;          // 报名订单编号
        public String road_haul;         // 行驶里程
        public String thread_title;      // 商品名称
        public String thread_cover;

        /**
         * price is text while price_string is an int. Each keeps its declared type, and neither is
         * converted from the other.
         */
        public String price;
        public int price_string;
        public int car_id;

        /**
         * These nested objects are bound into EventTimeBean and EventStatusBean below. Each stays
         * null when its key is absent.
         */
        public EventTimeBean event_time; // 展会时间起止
        public EventStatusBean event_status; // 展会状态信息

        public int buy_year;            // 购买时间 (年)
        /**
         * These are int codes. A missing key reads as 0, which matches none of the listed values.
         */
        public int cancel_reason;        // 退款原因 1:入库有误, 2:找车失败, 3:多次尝试
        public int userType; // 1 主懂 2 随从
        public String event_start_time;
        public String event_end_time;
        public String booth_name; // 展位号
        public String check_apply_note;

        public String car_image_out; // 车辆前方照
        public String car_image_in;  // 车辆内饰照

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EventTimeBean {
            public String start;
            public String end;
            public String date;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EventStatusBean {
            public String statusTime;
            public int status;
            public String statusName;
            public int start_status;
        }
    }
}
