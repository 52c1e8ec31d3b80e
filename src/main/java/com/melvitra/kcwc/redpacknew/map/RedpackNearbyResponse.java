/*
 * Jackson model for the nearby red-packet response: a count plus a list of items, each with a
 * position, counts and display fields. Unknown keys are ignored at both levels, and primitive
 * fields keep 0 when their key is absent.
 */
package com.melvitra.kcwc.redpacknew.map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackNearbyResponse {
    @JsonProperty("list")
    public ArrayList<RedpackNearbyItem> items;

    @JsonProperty("count")
    public int count;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackNearbyItem {
        @JsonProperty("logo")
        public String logo;

        @JsonProperty("redpack_list")
        public ArrayList<RedPacketItemModel> redpackList;

        @JsonProperty("redpack_id")
        public String redpackId;

        @JsonProperty("area_name")
        public String areaName;

        @JsonProperty("welcome_screen")
        public String welcomeScreen;

        @JsonProperty("lng")
        public double lng;

        /**
         * lat and lng become the marker position in RedpackMarkerManager.
         */
        @JsonProperty("lat")
        public double lat;

        @JsonProperty("red_pack_value")
        public int redPackValue;

        @JsonProperty("type")
        public int type;

        @JsonProperty("dis")
        public int distance;

        @JsonProperty("redpack_trigger_id")
        public String redpackTriggerId;

        /**
         * RedpackMarkerManager picks the single icon only when this is 1.
         */
        @JsonProperty("redpack_count")
        public int redpackCount;

        @JsonProperty("is_receive")
        public int isReceive;

    }
}
