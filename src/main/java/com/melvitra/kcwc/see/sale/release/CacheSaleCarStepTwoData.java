/*
 * Serializable holder with public fields for the second step of a car sale listing: chosen car,
 * price, mileage, contact, colour, filter choice, visibility and location. It does no checks of
 * its own.
 */
package com.melvitra.kcwc.see.sale.release;

import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.FilterItem;

import java.io.Serializable;

public class CacheSaleCarStepTwoData implements Serializable{

    public String description;
    public CarBean selectedCar;
    public String brandName;
    public String seriesName;

    public String price;
    public String mileage;
    public String location;
    public String contactPhone;
    public String remark;
    public String color;

    public FilterItem filterItem;
    /**
     * Defaults to false until a value is assigned.
     */
    public boolean isPublic;

    // 地址信息
    public Tip locationTip;
    public String coverImage;
}
