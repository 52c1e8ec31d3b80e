package com.melvitra.kcwc.redpacknew.opened;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.HomeListItem;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown server fields are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackOpenedBean {
    @JsonProperty("title")
    public String title;
    @JsonProperty("logo")
    public String logo;
    @JsonProperty("welcome")
    public String welcome;
    @JsonProperty("lists")
    public List<Gift> lists;
    @JsonProperty("ad")
    public AdInfo ad;
    @JsonProperty("position")
    public HomeListItem.AwardForwardSubInfo position;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Gift implements Serializable {
        @JsonProperty("img")
        public String img;
        @JsonProperty("title")
        public String title;
        @JsonProperty("name")
        public String name;
        @JsonProperty("note")
        public String note;
        @JsonProperty("address")
        public String address;
        @JsonProperty("qrcode")
        public String qrcode;
        /**
         * 1 means received. The physical row treats every other value as not received.
         */
        @JsonProperty("is_receive")
        public int isReceive;
        @JsonProperty("price")
        public String price;
        @JsonProperty("type")
        public String type;
        @JsonProperty("id")
        public String id;
        @JsonProperty("second")
        public String second;
        @JsonProperty("first")
        public String first;

        /**
         * Maps type to cash 0, ticket 1, coupon 2, physical 3 and card 4. An unrecognised type
         * also returns 0, the same as cash.
         */
        public int typeCode() {
            // type must be non-null, because switching on a null String throws
            // NullPointerException.
            switch (type) {
                case "physical":
                    return 3;
                case "coupon":
                    return 2;
                case "card":
                    return 4;
                case "cash":
                    return 0;
                case "ticket":
                    return 1;
            }
            return 0;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdInfo {
        @JsonProperty("img")
        public String img;
        @JsonProperty("url")
        public String url;
    }
}
