/*
 * Holds one car purchase record: purchase time, car, cover image, factory and sale name, all as
 * strings. The getters return the values Jackson set, unformatted.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyCarModel {
    @JsonProperty("buy_time")
    public String buyTime;
    public String car;
    public String cover;
    public String factory;
    @JsonProperty("sale_name")
    public String saleName;

    public String getBuyTime() {
        return buyTime;
    }

    public String getCar() {
        return car;
    }

    public String getCover() {
        return cover;
    }

    public String getFactory() {
        return factory;
    }

    public String getSaleName() {
        return saleName;
    }
}
