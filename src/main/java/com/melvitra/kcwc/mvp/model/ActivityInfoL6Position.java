/*
 * Latitude and longitude of a user's position, both as strings that need parsing.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL6Position {

    /**
     * lat
     * 经纬度
     * lng
     * 经纬度
     */
    public String lat;
    public String lng  ;
}
