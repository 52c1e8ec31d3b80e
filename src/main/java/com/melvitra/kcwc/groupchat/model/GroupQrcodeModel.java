package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupQrcodeModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Qrcode {
        public String content;
        public int disable_days;
        public String disable_time;
    }

    public String cover;
    public int is_invite_confirm;
    public String name;
    public Qrcode qrcode;
}
