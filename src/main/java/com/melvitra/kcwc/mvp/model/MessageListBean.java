/*
 * Only nests MessageItem, one row of the message center; MessageListService.getMessageCenter
 * returns these rows as a list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageListBean {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageItem {
        public int can_del;
        public String enname;
        @JsonProperty("has_more_icon")
        public int hasMoreIcon;
        @JsonProperty("icon_url")
        public String iconUrl;
        public String name;
        public int number;
        public int source_id;
        public String time;
        public String title;
        public int type;
        @JsonProperty("user_id")
        public int userId;
    }
}
