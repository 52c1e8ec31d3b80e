/*
 * Maps a status response: code and msg go into statusCode and statusMessage, and the data array
 * holds elements with no fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OwnerSaleEditModel {

    /**
     * Empty and ignoring unknown keys, so each data entry parses to a bare object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data{

    }

    @JsonProperty("data")
    public ArrayList<Data> data;

    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;


}
