/*
 * Describes one gallery: identity, per-category counts, and three image lists for the in, out and
 * event categories.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelGalleryModel {

    public String id;
    public String name;
    /**
     * Counts arrive separately from the lists, so nothing here ties nums.in to in.size().
     */
    public NumsBean nums;
    public ArrayList<Image> in;
    public ArrayList<Image> out;
    public ArrayList<Image> event;




    /**
     * Uses the same three category keys as the image lists of the outer class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NumsBean {

        public int in;
        public int out;
        public int event;
    }


}
