package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgLocationModel {
    public String address;
    public int distance;
    public String name;
    public String city;
    @JsonProperty("city_id")
    public int cityId;
    public int id;
    public int mainWork;
    public int org_id;

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainWork(int mainWork) {
        this.mainWork = mainWork;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }
}
