/*
 * Car-source card with cover, id, mileage, buy_year, title and price. Only buy_year is numeric.
 * Fields bind by their exact names and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Summary: 车源model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarOwnerSalerModel {


    public String cover; // logo
    public int id;
    public String road_haul; // 里程数
    public int buy_year; // 上牌时间
    public String title;
    public String price;// 价钱

}
