package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectExhibitionPosModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    public java.util.ArrayList<Data> data;

    /** The order made for a chosen park (SelectExhibitionPosService.selectPark). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order {
        @JsonProperty("order_sn")
        public String orderSn;
        /** 1 when the order still has to be paid. */
        @JsonProperty("need_pay")
        public int needPay;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /** The park's time slot id (park_time_id). */
        public int id;
        @JsonProperty("park_name")
        public String parkName;
        public int status;
        public boolean select;

        public boolean isSelect() {
            return select;
        }
    }
}
