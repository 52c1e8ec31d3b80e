/*
 * Jackson target for integer flags from the server about online services and whether position and
 * phone number are shown.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlineSatusModel {
    public int is_car;
    public int is_serviceonline;
    public int coupon_online;
    public int sale_online;
    public int show_position;
    public int is_show_tel;
}
