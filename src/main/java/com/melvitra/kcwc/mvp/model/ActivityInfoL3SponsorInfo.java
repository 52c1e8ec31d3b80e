/*
 * Sponsor of an activity, with its name, logo, banner, intro, collect count and the list of
 * activities it runs.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL3SponsorInfo {

    public int id ;
    public String name ;
    public String logo ;
    public String banner ;
    public String intro ;
    public List<ActivityInfoL4ActivityLlist> activity_lists ;
    public int collect_num ;

}
