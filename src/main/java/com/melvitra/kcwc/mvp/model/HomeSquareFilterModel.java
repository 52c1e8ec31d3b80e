/*
 * Filter options in three groups, main, category and rank, where each item carries display text,
 * an icon and args. isSelect keeps selection state and starts false on each parse.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeSquareFilterModel implements Serializable {

    public ArrayList<FilterItem> main;

    public ArrayList<FilterItem> category;

    public ArrayList<FilterItem> rank;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterItem implements Serializable {
        public String text;
        public String icon;
        public FilterArg args;

        public boolean isSelect = false;

        /**
         * These type checks read args.type, so args must be non-null, and the literal comes first
         * so a null type gives false.
         */
        public boolean isNearType() {
            return "near".equals(args.type);
        }

        public boolean isRecommendType() {
            return "recommend".equals(args.type);
        }

        public boolean isFollowType() {
            return "follow".equals(args.type);
        }


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterArg implements Serializable {
        public String type;

        public String value;

        public String module;
    }

}
