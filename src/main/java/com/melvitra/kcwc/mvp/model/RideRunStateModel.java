/*
 * Jackson target that maps the snake_case keys book_id, ride_id, thread_id and node_list onto
 * camelCase fields. module is matched by its own name, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 文件描述：车友会活动踩点
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class RideRunStateModel {


    /**
     * book_id : 409 (线路id)
     * ride_id : 161
     * node_list : []
     */


    /**
     * book_id : 409
     * ride_id : 161
     * thread_id : 1234
     * node_list : []
     */

    @JsonProperty("book_id")
    public int bookId;
    @JsonProperty("ride_id")
    public int rideId;
    @JsonProperty("thread_id")
    public int threadId;
    public String module;
    /**
     * nodeList stays null when node_list is absent from the JSON.
     */
    @JsonProperty("node_list")
    public ArrayList<RideDataNodeItem> nodeList;
}
