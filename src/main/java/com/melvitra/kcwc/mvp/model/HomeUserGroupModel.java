/*
 * Groups filter items into system and user lists. Each item has text, a type and value arg pair,
 * and an isSelect flag that starts false.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeUserGroupModel implements Serializable {

    public ArrayList<FilterItem> system;

    public ArrayList<FilterItem> user;

    /**
     * Separate from HomeSquareFilterModel.FilterItem, with no icon, no module and no type helpers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterItem implements Serializable {
        public String text;

        public FilterArg args;

        public boolean isSelect = false;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterArg implements Serializable {
        public String type;

        public String value;

    }

}
