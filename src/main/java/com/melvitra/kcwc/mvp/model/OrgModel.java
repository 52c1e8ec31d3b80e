package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgModel {
    public String name;
    public String address;
    public String full_name;
    public String logo;
    public String tel;
}
