/*
 * Jackson maps the server's reply to a purpose submission onto these public fields, and unknown
 * JSON keys are ignored. ForCarsFragment adds two values of its own after a successful submit and
 * then hands the object to the next screen.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyCarPurposeResult {




    @JsonProperty("tips")
    public  String tips;
    /**
     * Read from the "id" key, but ForCarsFragment.submitPurpose overwrites it with the ask id once
     * the submit succeeds.
     */
    @JsonProperty("id")
    public  String orderId;
    @JsonProperty("cover")
    public  String cover;
    @JsonProperty("car_series_name")
    public  String carSeriesName;
    @JsonProperty("car_series_id")
    public  int carSeriesId;
    @JsonProperty("car_name")
    public  String carName;
    @JsonProperty("car_id")
    public  int carId;
    @JsonProperty("link_name")
    public  String linkName;
    @JsonProperty("link_man")
    public  String linkMan;
    @JsonProperty("out_color_value")
    public  String outColorValue;
    @JsonProperty("license_city_id")
    public  int licenseCityId;
    @JsonProperty("customer_id")
    public  int customerId;
    @JsonProperty("in_color_value")
    public  String inColorValue;
    @JsonProperty("link_url")
    public  String linkUrl;
    @JsonProperty("title")
    public  String title;
    @JsonProperty("text")
    public String text;

    /**
     * Never filled from the response: ForCarsFragment sets it from askInfo.askOptions after a
     * successful submit.
     */
    public transient BuyCarAskFragment.BuyCarParams buyCarConfig;

}
