/*
 * Paged response with counters, a man list of HomeUserInfo and a feed list of HomeListItem, read
 * by Jackson with unknown keys ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeNearModel {

    public int page;
    public int size;
    public int count;

    public ArrayList<HomeUserInfo> man;
    public ArrayList<HomeListItem> feed;

}
