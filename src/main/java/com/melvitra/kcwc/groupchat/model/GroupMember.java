package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A member of a group chat; member lists are indexed by the member's letter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupMember extends BaseIndexPinyinBean {
    public int id;
    public String nickname;
    public String avatar;
    public String letter;
    public int is_owner;
    public int is_manage;
    @JsonIgnore
    public boolean native_selected;
    @JsonIgnore
    public boolean native_show_divider;

    @Override
    public String getTarget() {
        return letter;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
