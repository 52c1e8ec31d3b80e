/*
 * Holds one coupon entry read by Jackson; fields keep their JSON key names as spelled, including
 * descripiton and is_finished.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Coupon {
    public String cover;
    public String denomination;
    public String descripiton;
    public int id;
    public int is_finished;
    public String name;
    public String price;
    public String title;
    public int distance;
    public String surplus;

    /**
     * distance is an int here, while surplus stays text, so sorting by surplus would need parsing
     * first.
     */
    public int getDistance() {
        return distance;
    }

    public String getSurplus() {
        return surplus;
    }
}
