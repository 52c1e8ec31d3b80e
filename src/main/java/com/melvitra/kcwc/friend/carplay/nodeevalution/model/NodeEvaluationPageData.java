/*
 * Holds one page of node reviews together with the node's summary. getData and setData only read
 * and write the comments list.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * node点评分页数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationPageData {
    public  NodeEvaluationRootModel node;
    public List<NodeEvaluationModel> comments;

    public List<NodeEvaluationModel> getData() {
        // Null when the JSON has no comments key, since Jackson then leaves the field unset.
        return comments;
    }

    public void setData(List<NodeEvaluationModel> comments) {
        this.comments = comments;
    }
}
