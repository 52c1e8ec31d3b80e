package com.melvitra.kcwc.mvp.model;

import com.amap.api.services.core.PoiItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NormalLocationModel {
    public String address;
    @JsonProperty("city_id")
    public int cityId;
    @JsonProperty("city_name")
    public String cityName;
    public String latitude;
    public String longitude;
    public String name;

    public NormalLocationModel() {
    }

    /**
     * A place picked from the map search results.
     */
    public NormalLocationModel(PoiItem item) {
        this.name = item.getTitle();
        this.address = item.getSnippet();
        this.cityName = item.getCityName();
        if (item.getLatLonPoint() != null) {
            this.latitude = String.valueOf(item.getLatLonPoint().getLatitude());
            this.longitude = String.valueOf(item.getLatLonPoint().getLongitude());
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
