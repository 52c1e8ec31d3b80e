/*
 * Jackson model holding contact details and description, interior and exterior colour id, name and
 * value, and three nested CarItem references.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeecarCancelModel {
    public int id;
    public String tel;
    public String description;
    public String contact;
    public int out_color_id;
    public String out_color_name;
    public String out_color_value;
    public int in_color_id;
    public String in_color_name;
    public String in_color_value;
    public CarItem car;
    public CarItem series;
    public CarItem factory;

    /**
     * One type is shared by car, series and factory, so each of them reads only id, name and cover
     * and skips other keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarItem {
        public int id;
        public String name;
        public String cover;
    }
}
