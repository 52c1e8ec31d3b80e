/*
 * Jackson-bound reply with an id, name, status and amounts, plus PointsBean rules given both as
 * one data entry and as a points list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookSignModel {
    public int id;
    public String name;
    public String status;
    /**
     * Starts at -1 and keeps that value when the reply has no position key, since Jackson sets
     * only the keys it finds.
     */
    public int position = -1;
    public String consume_amount;
    public String confirm_id;

    public PointsBean data;
    @JsonProperty("group_id")
    public String groupId;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PointsBean {
        public String rule_name;
        public String points;

    }


    public List<PointsBean> points;


}
