/*
 * Jackson model pairing Sale and Org records, each with an id and float star rating, with a list
 * of tags; unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluationModel {
    public Sale  sale;
    public Org  org;
    public ArrayList<Tag> tags;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tag{
        public int id;
        @JsonProperty("tag_name")
        public String tagName;
        /**
         * Not annotated, so it binds only to a key named iSchecked; with no such key it stays
         * false.
         */
        public boolean iSchecked ;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sale{
        public int id;
        public float star;
        public String avatar;
        public String nickname;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Org{

        public int id;
        public float star;
        public String  address;
        public String name;

    }
}
