/*
 * Jackson model of a price-waiting reply: a title, interior and exterior colours, and
 * organisations with position, distance and contact data. Org parses its string coordinates into
 * an AMap LatLng when asked.
 */
package com.melvitra.kcwc.mvp.model;

import com.amap.api.maps.model.LatLng;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WaittingPriceModel {

    public ArrayList<Org> orgList;
    @JsonProperty("in_color")
    public String inColor;
    @JsonProperty("out_color")
    public String outColor;
    public String title;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Org {
        public String address;
        public double distance;
        @JsonProperty("full_name")
        public String fullName;
        public int id;
        /**
         * Filled from the JSON key is_select.
         */
        @JsonProperty("is_select")
        public boolean isSelect;
        public int is_exist;
        public String latitude;
        public String longitude;
        public List<String> online_saler_avatar;
        public String online_saler_number;
        public String tel;

        public double getDistance() {
            return distance;
        }

        /**
         * The organisation's position on the map; (0, 0) when it has none.
         */
        public LatLng getmLatLng() {
            // Latitude goes first in the LatLng constructor; both strings are parsed again and a
            // new LatLng is built on every call.
            return new LatLng(ToastUtil.parseDouble(latitude, 0), ToastUtil.parseDouble(longitude, 0));
        }
    }
}
