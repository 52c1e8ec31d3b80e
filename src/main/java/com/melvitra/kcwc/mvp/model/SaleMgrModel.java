package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The user's cars for sale, each with its exhibition (sale area) application if there is one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleMgrModel {
    public Pagination pagination;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {
        public int id;
        public String title;
        /**
         * The application to show the car at an exhibition; null when none was made.
         */
        public Apply apply;
        /**
         * The actions the server offers for this row, in display order (ApplyButtonClickListener
         * switches on their labels).
         */
        public java.util.ArrayList<BtnDataBean> buttons;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Apply {
            public int id;
            @JsonProperty("event_id")
            public int eventId;
            @JsonProperty("apply_name")
            public String applyName;
            @JsonProperty("need_pay")
            public int needPay;
            @JsonProperty("order_sn")
            public String orderSn;
            @JsonProperty("hall_name")
            public String hallName;
            @JsonProperty("park_name")
            public String parkName;
            @JsonProperty("event_time")
            public EventTime eventTime;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class EventTime {
                public String date;
                public String start;
                public String end;
            }
        }
    }
}
