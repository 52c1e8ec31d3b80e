/*
 * Plain holder for a list of RoadBookItem records, kept by reference exactly as passed to the
 * constructor.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;

import java.util.List;

public class SearchListModel {
    public List<RoadBookItem> searchRecordList;

    public SearchListModel(List<RoadBookItem> searchRecordList) {
        this.searchRecordList = searchRecordList;
    }
}
