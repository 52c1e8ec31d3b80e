package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The group notice, who published it, and the current user's role for editing it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupNoticeModel {
    public String content;
    public String publish_time;
    public GroupMember publish_user;
    public GroupMember current_user;
}
