/*
 * Binds the detail of a discount: when type is "sale" it is a special-price car whose figures sit
 * in sale, and otherwise the offer comes with its event and exhibitor dealers. Beyond the JSON
 * fields it offers two derived views: isSpecialCar tests type, and getTextAndShow turns the button
 * code into the state line through DiscountListResponse.DiscountItem.buttonStateFor. Its nested
 * Product is its own type with is_check, name and title, not the Product of
 * LimitDiscountNewDetailsLimitModel.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.finddiscount.dealer.DealerInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LimitDiscountNewDetailsModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SaleBean {
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("guide_price")
        public String guidePrice;
        @JsonProperty("is_series")
        public int isSeries;
        public String price;
        @JsonProperty("product_id")
        public int productId;
        @JsonProperty("rate_type")
        public int rateType;
        @JsonProperty("rate_value")
        public String rateValue;
        @JsonProperty("sale_num")
        public String saleNum;
        public String title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        public String address;
        public String cover;
        @JsonProperty("end_time")
        public String endTime;
        @JsonProperty("factory_logo")
        public String factoryLogo;
        @JsonProperty("factory_name")
        public String factoryName;
        @JsonProperty("hall_id")
        public int hallId;
        @JsonProperty("hall_name")
        public String hallName;
        public int id;
        public String name;
        @JsonProperty("start_time")
        public String startTime;
    }

    @JsonProperty("series_name")
    public String seriesName;
    @JsonProperty("series_id")
    public String seriesId;
    @JsonProperty("benefit_attr")
    public List<LimitDiscountEveModel.BenefitAttr> benefitAttr;
    public int button;
    public String content;
    @JsonProperty("countdown_time")
    public int countdownTime;
    public String cover;
    public String description;
    public EventBean event;
    public List<DealerInfo> exhibitor;
    @JsonProperty("factory_logo")
    public String factoryLogo;
    @JsonProperty("factory_name")
    public String factoryName;
    @JsonProperty("has_ticket")
    public int hasTicket;
    public int id;
    @JsonProperty("is_buy_ticket")
    public int isBuyTicket;
    @JsonProperty("is_cert")
    public int isCert;
    @JsonProperty("is_collect")
    public int isCollect;
    public String number;
    public List<LimitDiscountNewDetailsModel.Product> product;
    public SaleBean sale;
    public String statement;
    public String title;
    /**
     * "sale" for a special-price car; other values are exhibition benefits.
     */
    public String type;

    /**
     * The state line of the offer: text is the text shown, showCountdown is true while the offer
     * runs (then the countdown is shown instead of the text). The button code gives both.
     */
    public TextAndShow getTextAndShow() {
        // A new holder is built on each call, so callers may change it without touching the model.
        TextAndShow r = new TextAndShow();
        // The text comes from buttonStateFor for every code, even when the countdown replaces it
        // on screen.
        r.text = DiscountListResponse.DiscountItem.buttonStateFor(button).text;
        // Only code 2 turns the countdown on: button 2 gives showCountdown true, while 0, 1 or 3
        // give false and the text is shown.
        r.showCountdown = button == 2;
        return r;
    }

    public boolean isSpecialCar() {
        // Calling equals on the literal means a null type yields false instead of throwing.
        return "sale".equals(type);
    }

    /**
     * Plain result holder built by getTextAndShow; it is not bound from JSON.
     */
    public static class TextAndShow {
        public CharSequence text;
        public boolean showCountdown;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        @JsonProperty("is_check")
        public int isCheck;
        public String name;
        public String title;
    }
}
