package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupQrcodeModel {
    public String cover;
    public int is_invite_confirm;
    public String name;
    public String qrcode;
}
