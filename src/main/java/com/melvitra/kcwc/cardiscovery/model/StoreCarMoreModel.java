/*
 * Bare holder of three string ids with no behaviour; all of them stay null until assigned.
 */
package com.melvitra.kcwc.cardiscovery.model;

public class StoreCarMoreModel {
    public String car_series_id; // 车系id
    public String car_id;        // 车型id
    public String vehicle_type;  // 动力类型
}
