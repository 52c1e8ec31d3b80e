package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A brand's car series grouped by the factory that makes them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FactorySeriesModel {
    public List<Factory> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Factory {
        public int id;
        public String name;
        public String logo;
        public List<Series> series;

        /**
         * One series; the picker groups the series under their factory's name (the index tag).
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Series extends BaseIndexPinyinBean {
            public int id;
            public String name;
            public String logo;
            @JsonProperty("power_forms")
            public int powerForms;
            /**
             * The owning factory's name, set when the list is built.
             */
            @JsonIgnore
            public String title;
            @JsonIgnore
            public boolean isSelected;

            @Override
            public String getTarget() {
                return title;
            }

            @Override
            public boolean isNeedToPinyin() {
                return false;
            }
        }
    }
}
