/*
 * Holds two lists of DataItem options read from the keys nearby and journey, each null when
 * absent.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;

public class CouponDistanceFilterModel {
    @JsonProperty("nearby")
    public ArrayList<DataItem> nearby;

    @JsonProperty("journey")
    public ArrayList<DataItem> journey;

}
