/*
 * Jackson target holding an int id and a title, read through getters; a missing id stays 0.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookTopicModel {
    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
