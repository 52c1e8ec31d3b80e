/*
 * Jackson target for a newly released car, adding to CarBean brand, image list, show status,
 * product, exhibition hall and booth fields. JsonProperty maps the server's snake_case keys onto
 * camel-case fields, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 最新车型
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewCarBean extends CarBean{

    /**
     * Star is a string here, not a number, so it is passed through unparsed.
     */
    public String star;
    @JsonProperty("is_new_brand")
    public int isNewBrand;
    @JsonProperty("brand_id")
    public int brandid;
    @JsonProperty("img_list")
    public List<Image> imgs;
    @JsonProperty("new_car_name")
    public String newCarName;
    @JsonProperty("show_status")
    public int showStatus;
    @JsonProperty("brand_price")
    public String brandPrice;
    @JsonProperty("product_name")
    public String productName;
    @JsonProperty("product_id")
    public int productId;

    @JsonProperty("hallname")
    public String hallName;

    @JsonProperty("boothname")
    public String boothName;
    @JsonProperty("release_time")
    public String releaseTime;

    /**
     * The server key now_time lands in currentTime; like release_time it is kept as a raw string,
     * not parsed here.
     */
    @JsonProperty("now_time")
    public String currentTime;
}
