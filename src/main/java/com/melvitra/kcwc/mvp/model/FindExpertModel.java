/*
 * Binds expert discovery results. recommend is a flat list of expert items, while hot wraps its
 * list in a BasePageModel subclass.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FindExpertModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Hot extends BasePageModel {
        public ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> list;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> recommend;
    public Hot hot;

}
