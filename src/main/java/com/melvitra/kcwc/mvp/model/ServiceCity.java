/*
 * Service city reply: the selected city plus the full list; unknown outer keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceCity {
    public City select;
    public ArrayList<City> list;

    /**
     * City entry; adcode is kept as a string.
     */
    public static class City {
        public int id;
        public String name;
        public String alias;
        public String adcode;
    }
}
