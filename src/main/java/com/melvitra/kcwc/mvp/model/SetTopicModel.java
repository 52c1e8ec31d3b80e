package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * name is not in the sample below, so it stays null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SetTopicModel {

    /**
     * id : 36
     * title : Advertising And Marketing Services
     * event_id : 0
     */

    public int id;
    public String title;
    public int event_id;
    public String name;
}
