package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A group chat: its name, notice, members and the current user's place in it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupInfo {
    public String name;
    public String cover;
    public String notice;
    public int user_num;
    /**
     * 1 when new members must be confirmed by a manager.
     */
    public int is_invite_confirm;
    public List<GroupMember> users;
    /**
     * The signed-in user as a member of this group.
     */
    public GroupMember current_user;

    /**
     * The current user's nickname in this group.
     */
    public String getGroupNickname() {
        return current_user == null ? null : current_user.nickname;
    }

    public void setGroupNickname(String groupNickname) {
        if (current_user == null) {
            current_user = new GroupMember();
        }
        current_user.nickname = groupNickname;
    }

    public boolean imOwner() {
        return current_user != null && current_user.is_owner == 1;
    }

    public boolean imManager() {
        return current_user != null && current_user.is_manage == 1;
    }
}
