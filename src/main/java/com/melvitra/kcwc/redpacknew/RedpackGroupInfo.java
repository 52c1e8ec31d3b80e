package com.melvitra.kcwc.redpacknew;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of redpackgroupexist: whether the scanned redpack trigger belongs to a group of redpacks
 * (then the group is listed) or is a single one (then its detail opens), with the distribution it
 * was handed out in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackGroupInfo {

    @JsonProperty("is_group")
    public int isGroup;

    @JsonProperty("group_id")
    public String groupId;

    @JsonProperty("distribute_id")
    public String distributeId;

    public boolean isGroup() {
        return isGroup == 1;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDistributeId() {
        return distributeId;
    }
}
