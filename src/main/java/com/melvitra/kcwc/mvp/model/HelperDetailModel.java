/*
 * Help item detail parsed from JSON, with creation and update metadata and a list of related
 * links, each a nested id-and-title entry.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelperDetailModel {
    public int    id;
    public String title;
    public String content;
    public String module;
    public int    type;
    public int    status;
    public int    sort;
    public int    create_by;
    public String create_time;
    public int    update_by;
    public String update_time;
    public int    is_hot;
    public String platform_type;

    /**
     * Stays null when the JSON has no link key, since no default list is assigned.
     */
    public ArrayList<Link> link;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Link{
        public int    id;
        public String title;
    }


}
