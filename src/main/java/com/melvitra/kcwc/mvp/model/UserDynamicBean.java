/*
 * Binds one page of a user's feed from JSON: total count, page number, page size and the feed
 * items.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDynamicBean {

    public int count;
    public int page;
    public int size;
    public ArrayList<HomeListItem> feed;
}
