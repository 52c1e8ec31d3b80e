package com.melvitra.kcwc.groupchat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupManagerLabelModel {
    public String label;
}
