/*
 * Serializable series and brand record read by Jackson, which skips unknown keys; @Keep stops code
 * shrinking from removing it.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CarBeanPlus implements Serializable{
    public int id; //车系品牌id
    public String title; //车型类型
    public int seriesId;//车系id
    public String seriesName;//车系名称
    public int create_by;
    public int brand_id;
    public int car_id;
    public String name;
    public String brand_name;
    public String brand_logo;
}
