/*
 * Holds the JSON for an opened red packet and maps each key to a field with a different name. The
 * packet has a sponsor name and logo, a welcome text, a list of gifts, an ad and a recommendation.
 * Unknown keys are ignored at every level. Gift.getType turns the gift's type string into an int
 * code, which callers can use to pick a row kind.
 */
package com.melvitra.kcwc.redpacknew.opened;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.HomeListItem;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackOpenedBean {
    @JsonProperty("title")
    public String sponsorName;
    @JsonProperty("logo")
    public String sponsorLogo;
    @JsonProperty("welcome")
    public String content;
    @JsonProperty("lists")
    public List<Gift> gifts;
    @JsonProperty("ad")
    public AdInfo advert;
    @JsonProperty("position")
    public HomeListItem.AwardForwardSubInfo recommend;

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
         * 1 means the gift has been received. The physical gift row treats any other value as not
         * received.
         */
        @JsonProperty("is_receive")
        public int isReceive;
        /**
         * Kept as a string and shown after the unit character exactly as received, with no number
         * formatting.
         */
        @JsonProperty("price")
        public String price;
        @JsonProperty("type")
        public String type;
        @JsonProperty("id")
        public String id;
        @JsonProperty("second")
        public String secondLine;
        @JsonProperty("first")
        public String firstLine;

        /**
         * Returns physical 3, coupon 2, card 4, cash 0 and ticket 1. Any other string also returns
         * 0, so an unknown type is treated like cash. A null type throws NullPointerException,
         * because switching on a null String does.
         */
        public int getType() {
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
        public String image;
        @JsonProperty("url")
        public String url;
    }
}
