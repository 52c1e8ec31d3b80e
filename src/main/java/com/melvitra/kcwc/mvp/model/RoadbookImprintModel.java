/*
 * Paged reply carrying page, size, two counts and a feed of HomeListItem entries; unknown keys are
 * ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadbookImprintModel {
    public int size;
    public int page;

    public int usercount;
    public int count;


    public ArrayList<HomeListItem> feed;
}
