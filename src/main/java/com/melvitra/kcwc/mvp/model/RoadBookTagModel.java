/*
 * Splits a tag reply into activity and property lists of ActivityTagModel, mapped from those JSON
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class RoadBookTagModel {

    @JsonProperty("activity")
    public ArrayList<ActivityTagModel> activityList;

    @JsonProperty("property")
    public ArrayList<ActivityTagModel> property;
}
