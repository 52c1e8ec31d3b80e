/*
 * Jackson target with four String fields, each read through a getter; location stays as text and
 * is not parsed here.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendModel {
    public String address;
    public String id;
    public String location;
    public String name;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }
}
