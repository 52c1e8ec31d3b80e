/*
 * Jackson model of the user's own reward account. It holds an id, a status, the remaining,
 * incoming and outgoing amounts as strings and a time label. It also holds a list of flow records,
 * each with an amount, type, status, text and creation time. Unknown keys are ignored at both
 * levels.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRewardDetail {

    @JsonProperty("id")
    public int recordId;
    /**
     * The withdrawal flow needs this to be 1 before it goes on.
     */
    @JsonProperty("status")
    public int status;//状态
    @JsonProperty("surplus_reward")
    public String surplusReward;
    @JsonProperty("entry_reward")
    public String entryReward;
    @JsonProperty("out_reward")
    public String outReward;
    @JsonProperty("time")
    public String time;

    @JsonProperty("flow_lists")
    public List<FlowItem> flowLists;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FlowItem {
        @JsonProperty("id")
        public int flowId;
        @JsonProperty("status")
        public int status;
        @JsonProperty("reward")
        public String reward;
        @JsonProperty("type")
        public int type;
        @JsonProperty("action_log")
        public String actionLog;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("create_time")
        public String createTime;
    }
}
