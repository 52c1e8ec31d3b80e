/*
 * Jackson-mapped list of friend groups, where msg, code and data bind to statusMessage, statusCode
 * and list, and unknown keys are ignored. Each ListItem can be shown in a GroupPop, which takes
 * its text from getShowString, and carries a local isSelect flag that starts false.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.businessconcerns.GroupPop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 好友分组列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendGroupingModel {
    @JsonProperty("msg")
    public String statusMessage;
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("data")
    public ArrayList<ListItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListItem implements GroupPop.ShowableItem, Serializable {
        @JsonProperty("friend_group_id")
        public int friendGroupId;
        public String name;
        public String type;
        public int hasChild;
        public boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String getShowString() {
            return name;
        }
    }
}
