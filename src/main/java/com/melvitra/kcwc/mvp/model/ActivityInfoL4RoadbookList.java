/*
 * Roadbook entry linked to an activity; only id, title and cover are read.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL4RoadbookList {

    public int id ;
    public String title ;
    public String cover ;



}
