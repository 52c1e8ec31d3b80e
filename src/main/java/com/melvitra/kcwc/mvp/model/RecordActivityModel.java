/*
 * Jackson target in which user_item goes into userItem and list into ListItem rows, but both
 * nested types declare no fields, so only their presence and the list length survive parsing.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordActivityModel {
    @JsonProperty("user_item")
    public UserItem userItem;
    public ArrayList<RecordActivityModel.ListItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserItem {
    }
}
