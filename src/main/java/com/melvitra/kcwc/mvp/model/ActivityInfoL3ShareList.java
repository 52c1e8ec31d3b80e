/*
 * Shared feeds under an activity. count is a separate field and is not derived from the list size.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL3ShareList {
    public int count ;
    public List<ActivityInfoL4Feed> feeds ;
}
