/*
 * Jackson target for a paged list of SaleItemBean rows, each a summary of one sale post with
 * cover, price, area, buy year, road_haul text and event name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleListModel {
    public List<SaleItemBean> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SaleItemBean {
        public String area;
        @JsonProperty("buy_year")
        public String buyYear;
        public String cover;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("event_name")
        public String eventName;
        /**
         * Read separately from event_name, so a row can carry either one without the other.
         */
        @JsonProperty("has_event")
        public int hasEvent;
        public int id;
        public double price;
        @JsonProperty("road_haul")
        public String roadHaul;
        public String title;
    }
}
