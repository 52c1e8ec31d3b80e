/*
 * Jackson-mapped response holding a numeric code, a message and a list of entries, each with an
 * id, parent id, name and category type; unknown JSON keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FoundTypeBean {
    public int code;
    public String msg;
    public List<Data> data;
    public static class Data{
        public int id;
        @JsonProperty("parent_id")
        public int parentId;
        @JsonProperty("name")
        public String name;
        @JsonProperty("category_type")
        public String categoryType;
    }
}
