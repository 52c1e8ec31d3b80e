/*
 * Binds the JSON list array to mFellowList. Because the field name differs from the key, the
 * JsonProperty annotation is what makes the binding work.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFellowlistModel {

    @JsonProperty("list")
    public ArrayList<MyFellowModel> mFellowList;

}
