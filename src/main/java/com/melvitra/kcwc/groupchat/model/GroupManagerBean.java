package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupManagerBean {
    public List<GroupMember> manages;
    public GroupMember owner;
}
