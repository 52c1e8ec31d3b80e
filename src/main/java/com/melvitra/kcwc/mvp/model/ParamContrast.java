/*
 * Binds a titled parameter comparison: each SpecItemEntity names a spec and carries its value
 * items and child groups of name strings, nested two levels deep.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamContrast {
    public List<ParamContrast.SpecItemEntity> items;
    public String title;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SpecItemEntity {
        public List<ParamContrast.SpecItemEntity.ChildsBean> childs;
        public String name;
        @JsonProperty("value_items")
        public List<ValueItem> valueItems;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ChildsBean {
            /**
             * The JSON key name_x holds a list of strings, bound to nameX.
             */
            @JsonProperty("name_x")
            public List<String> nameX;
        }
    }
}
