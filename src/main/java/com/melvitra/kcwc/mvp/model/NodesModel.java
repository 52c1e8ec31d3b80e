/*
 * Model for site-inspection node data: one date, a list of nodes with city, punch flag,
 * coordinates, address and organization id, and a list of city names.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 站点巡检的结点数据的model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodesModel implements Serializable {


    public String date;
    public List<DataBean> data;
    public List<String> city_list;

    /**
     * Also Serializable, so the outer object and its node list can be serialized together.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class DataBean implements Serializable {
        public String city;
        /**
         * Integer flag telling whether the node has been punched.
         */
        public int is_punch;
        public String id;
        public String name;
        public String latitude;
        public String longitude;
        public String address;
        public String org_id;

    }
}
