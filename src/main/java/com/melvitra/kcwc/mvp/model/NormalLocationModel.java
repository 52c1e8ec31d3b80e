/*
 * Describes a plain place as a location node, built from JSON, from a map search PoiItem, or
 * through setters. getSerialize writes it back to JSON with the same keys as the Jackson bindings,
 * plus the id that LocationNodeModel supplies and no org_id. cityId is never set by the PoiItem
 * constructor, so it stays 0 unless the JSON or setCityId supplies it.
 */
package com.melvitra.kcwc.mvp.model;

import com.amap.api.services.core.PoiItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NormalLocationModel extends LocationNodeModel {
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
        // Title, snippet and city name are copied as the PoiItem returns them.
        this.name = item.getTitle();
        this.address = item.getSnippet();
        this.cityName = item.getCityName();
        // Without a point, latitude and longitude stay null rather than being guessed.
        if (item.getLatLonPoint() != null) {
            // String.valueOf on the double keeps its default form, so 30.5 becomes "30.5".
            this.latitude = String.valueOf(item.getLatLonPoint().getLatitude());
            this.longitude = String.valueOf(item.getLatLonPoint().getLongitude());
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns cityName; the node's city accessor reads that field here.
     */
    public String getCity() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * The JSON that optInstance reads back: without org_id it is a plain place again.
     */
    public String getSerialize() {
        try {
            // id is not declared in this class and comes from LocationNodeModel. In org.json,
            // putting a null value removes the key, so a missing address is left out of the text
            // entirely.
            return new JSONObject().put("id", id).put("name", name).put("address", address).put("city_id", cityId)
                    .put("city_name", cityName).put("latitude", latitude).put("longitude", longitude).toString();
        } catch (JSONException e) {
            // put declares the checked JSONException, so callers must expect null here.
            return null;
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
