package com.melvitra.kcwc.groupchat.model;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupManagerBean {
    public List<GroupMember> manages;
    public GroupMember owner;
}
