/*
 * Maps the punch-list response with Jackson: the route's group id, its punch nodes and its punch
 * items, with unknown JSON keys ignored.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.daka;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookDetail  {


    /**
     * Stays 0 when the key is absent, which the list screen treats as "no group chat".
     */
    @JsonProperty("group_id")
    public int groupId;

    @JsonProperty("nodes")
    public List<PunchNode> nodes;

    @JsonProperty("lists")
    public List<RoadbookDetail.PunchItem> lists;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunchNode {
        /**
         * The dialog turns this id into a string node id for each node page.
         */
        @JsonProperty("id")
        public int id;

        @JsonProperty("name")
        public String name;

        @JsonProperty("type")
        public int type;

        @JsonProperty("punch_count")
        public int punchCount;

        @JsonProperty("comment_count")
        public int commentCount;
    }


}
