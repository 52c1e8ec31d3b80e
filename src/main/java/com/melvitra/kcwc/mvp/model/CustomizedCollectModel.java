package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * What the user collected and what was made to order for the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomizedCollectModel {
    public CollectItem collect;
    public CustomMadeItem custom_made;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CollectItem {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomMadeItem {
        public ArrayList<ListItem> list;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ListItem {
        }
    }
}
