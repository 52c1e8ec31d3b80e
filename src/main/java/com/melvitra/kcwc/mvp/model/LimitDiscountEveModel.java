/*
 * Binds the limited-discount event page: event holds the event header, list holds the offers as
 * DataList rows, and share_data comes as one raw string. BenefitAttr is shared with both discount
 * detail models, and its key/value pairs feed DiscountTagsHolder through the TagSource interface.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LimitDiscountEveModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        public String cover;
        public String end_time;
        @JsonProperty("event_id")
        public int eventId;
        @JsonProperty("event_name")
        public String eventName;
        public String status;
    }

    public EventBean event;
    public List<LimitDiscountEveModel.DataList> list;
    @JsonProperty("share_data")
    public String shareData;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BenefitAttr implements DiscountTagsHolder.TagSource {
        public String key;
        public String value;

        /**
         * Only value becomes the shown tag; key is read but not passed on through this interface.
         */
        @Override
        public CharSequence getShowTag() {
            return value;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        @JsonProperty("benefit_id")
        public int benefitId;
        @JsonProperty("apply_status")
        public int applyStatus;
        @JsonProperty("benefit_attr")
        public List<LimitDiscountEveModel.BenefitAttr> benefitAttr;
        public int button;
        @JsonProperty("countdown_time")
        public int countdownTime;
        public String cover;
        @JsonProperty("factory_name")
        public String factoryName;
        @JsonProperty("is_buy_ticket")
        public int isBuyTicket;
        @JsonProperty("is_cert")
        public int isCert;
        @JsonProperty("is_ticket")
        public int isTicket;
        public String logo;
        public String number;
        /**
         * rate_type is an int code and rate_value a String, so the value is shown as sent rather
         * than computed here.
         */
        @JsonProperty("rate_type")
        public int rateType;
        @JsonProperty("rate_value")
        public String rateValue;
        @JsonProperty("sale_num")
        public String saleNum;
        public String status;
        public String title;
        public String type;
    }
}
