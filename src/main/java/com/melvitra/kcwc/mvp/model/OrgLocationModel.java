/*
 * Describes an organisation as a location node, bound from JSON or filled in through setters.
 * isOrg always answers true, and getSerialize writes org_id together with the place fields. The
 * JSON key style is mixed: city_id uses snake case while mainWork stays camel case, which matches
 * how Jackson binds these fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgLocationModel extends LocationNodeModel {
    public String address;
    /**
     * Distance stays a String as sent, and there is no setter for it.
     */
    public String distance;
    public String name;
    /**
     * Named city here, where NormalLocationModel uses city_name.
     */
    public String city;
    @JsonProperty("city_id")
    public int cityId;
    /**
     * No JsonProperty, so Jackson binds it from the key mainWork.
     */
    public int mainWork;
    public int org_id;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public int getMainWork() {
        return mainWork;
    }

    public int getOrg_id() {
        return org_id;
    }

    /**
     * Overridden to true for every instance, whatever org_id holds.
     */
    public boolean isOrg() {
        return true;
    }

    /**
     * The JSON that optInstance reads back: org_id above 0 makes it an org node again.
     */
    public String getSerialize() {
        try {
            // Null strings are dropped from the output by org.json, while the ints, including a
            // zero org_id, are always written.
            return new JSONObject().put("id", id).put("org_id", org_id).put("name", name).put("address", address)
                    .put("city", city).put("city_id", cityId).put("mainWork", mainWork).put("distance", distance).toString();
        } catch (JSONException e) {
            // put declares the checked JSONException, so callers must expect null.
            return null;
        }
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
