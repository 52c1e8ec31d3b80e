package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An invitation into a group waiting for a manager's confirmation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitingConfirmDetail {
    public int inviter_id;
    public GroupMember inviter;
    public int status;
    public int user_num;
    public List<GroupMember> users;
}
