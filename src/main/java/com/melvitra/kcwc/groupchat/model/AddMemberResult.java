package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddMemberResult {
    public int invitation_id;
}
