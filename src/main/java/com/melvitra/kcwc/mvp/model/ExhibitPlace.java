/*
 * Holds one exhibition place with its ads, images, description and brands; getExhibitionDetail
 * delivers these in ExhibitionDetailModel.exhibitPlacelist.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitPlace {
    public List<String> ads;
    public int id;
    public String description;
    /**
     * event_id fills eventId.
     */
    @JsonProperty("event_id")
    public int eventId;
    public String headimg;
    public String imageurl;
    /**
     * include_brandlist fills this list of Brand items.
     */
    @JsonProperty("include_brandlist")
    public ArrayList<Brand> includeBrandlist;
    public String name;
}
