package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupScanConfirmModel {
    public String cover;
    public int id;
    public String name;
    public int user_num;
}
