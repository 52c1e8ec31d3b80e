/*
 * Carries only the car and series ids, bound by their snake-case field names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewPriceModel {
    public int car_id;
    public int car_series_id;
}
