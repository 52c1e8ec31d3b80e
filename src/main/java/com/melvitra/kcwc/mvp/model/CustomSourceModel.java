/*
 * Jackson-mapped list of customer sources, each an id and a name, inside a code/msg/data envelope;
 * each entry also carries a selection flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomSourceModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("data")
    public List<Data> data;

    public static class Data {
        public int id;
        public String name;
        /**
         * Defaults to false when the JSON has no isSelect key.
         */
        public boolean isSelect;

        /**
         * Jackson reads this getter and setSelect as a property named select, apart from the
         * public field, so serialising can write both select and isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
