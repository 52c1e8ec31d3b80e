/*
 * Jackson-mapped response for the hotpot voucher list. It holds a total count and one page of
 * vouchers, each with price, name, validity time, write-off count and image path.
 */
package com.melvitra.kcwc.me.hotpot.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 扫码核销 火锅劵列表响应实体类
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScanWriteOffModel {

    public int count;
    /**
     * Jackson leaves this null when the response has no data field.
     */
    public ArrayList<Item> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {
        public String price;
        public String name;
        public int type;
        public int event_id;
        public int tid;
        public int countnum;
        public String mobile;
        public String datetime;
        public String pricesum;
        public String pic;
    }
}
