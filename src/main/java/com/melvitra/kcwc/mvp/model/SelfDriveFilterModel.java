/*
 * Holds two tag lists for filtering, read from the activity and property keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class SelfDriveFilterModel {

    @JsonProperty("activity")
    public ArrayList<ActivityTagModel> activityList;
    @JsonProperty("property")
    public ArrayList<ActivityTagModel> property;
}
