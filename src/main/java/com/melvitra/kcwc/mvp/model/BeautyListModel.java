/*
 * Groups an exhibition's models by brand. Each brand entry carries its logo and its own list of
 * Beauty items.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeautyListModel {

    /** Name of the exhibition the models belong to. */
    @JsonProperty("event_name")
    public String eventName;

    /**
     * Declared as ArrayList rather than List, so Jackson builds an ArrayList for the list key.
     */
    public ArrayList<BeautyBrand> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BeautyBrand {
        @JsonProperty("beauty_list")
        public List<Beauty> beautyList;
        public String logo;
    }
}
