/*
 * Jackson shape of the getActionRecord reply: a list of entries, each carrying its creation time,
 * keywords and type as plain strings, with unknown keys skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionRecordModel {
    public List<ListItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListItem {
        @JsonProperty("create_time")
        public String createTime;
        public String keywords;
        public String type;
    }
}
