/*
 * Maps a response whose data array of strings lands in list, beside code and msg.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyTimeModel {
    public ApplyTimeModel() {
    }

    public int code;
    public String msg;

    @JsonProperty("data")
    public ArrayList<String> list;
}
