/*
 * Binds the detail of one discount offer: its time window as begin_time, end_time and current_time
 * strings, the factory, one dealer in org plus the dealer list in org_list, and the offered cars
 * in product. Tags in benefit_attr reuse LimitDiscountEveModel.BenefitAttr, and Org extends
 * DealerInfo, so both fit the views built for those types. The model only holds data; its sole
 * method returns show_rate_value.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.finddiscount.dealer.DealerInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LimitDiscountNewDetailsLimitModel {
    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("benefit_attr")
    public List<LimitDiscountEveModel.BenefitAttr> benefitAttr;
    @JsonProperty("benefit_status")
    public int benefitStatus;
    @JsonProperty("car_id")
    public int carId;
    public String content;
    public String cover;
    @JsonProperty("current_time")
    public String currentTime;
    public String description;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("factory_id")
    public int factoryId;
    @JsonProperty("factory_logo")
    public String factoryLogo;
    @JsonProperty("factory_name")
    public String factoryName;
    public int id;
    @JsonProperty("is_collect")
    public int isCollect;
    public Org org;
    @JsonProperty("org_list")
    public List<DealerInfo> orgList;
    @JsonProperty("platform_type")
    public String platformType;
    public List<Product> product;
    /**
     * series_id arrives as a String here but as an int inside each Product, so compare them only
     * after conversion.
     */
    @JsonProperty("series_id")
    public String seriesId;
    public String statement;
    public String title;
    @JsonProperty("show_rate_value")
    public String showRateValue;

    public String getShowRateValue() {
        return showRateValue;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        @JsonProperty("car_id")
        public int carId;
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("guide_price")
        public String guidePrice;
        public String price;
        @JsonProperty("rate_type")
        public int rateType;
        @JsonProperty("rate_value")
        public String rateValue;
        @JsonProperty("series_id")
        public int seriesId;
        @JsonProperty("series_name")
        public String seriesName;
        /**
         * vehicle_type keeps its snake_case field name as the JSON key.
         */
        public String vehicle_type;
    }

    /**
     * The dealer of the offer, with the phone number to call.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Org extends DealerInfo {
        /**
         * phone is the only field Org adds to DealerInfo.
         */
        public String phone;
    }
}
