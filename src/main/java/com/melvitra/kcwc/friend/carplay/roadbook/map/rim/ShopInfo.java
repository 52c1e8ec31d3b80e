/*
 * Holds one nearby shop as decoded from the service's JSON, which MapRimItem turns into a map
 * marker, using name and color for the icon and the id for opening the shop on click.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped, so extra server fields don't break decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopInfo {
    public ShopInfo() {
    }
    @JsonProperty("id")
    public String shopId;
    @JsonProperty("full_name")
    public String fullName;
    @JsonProperty("name")

    public String name;
    @JsonProperty("logo")
    public String logo;
    @JsonProperty("tel")
    public String tel;
    /**
     * Coordinates arrive as strings; MapRimItem parses them, passing 0.0 as the default for each.
     */
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("latitude")
    public  String latitude;
    @JsonProperty("address")
    public String address;
    @JsonProperty("management_type_name")
    public String managementTypeName;
    @JsonProperty("management_type_id")
    public int managementTypeId;
    @JsonProperty("management_type_name_one")
    public String managementTypeNameOne;
    @JsonProperty("management_type_ids_str")
    public String managementTypeIdsStr;
    @JsonProperty("main_work")
    public int mainWork;
    @JsonProperty("distance")
    public  String distance;
    @JsonProperty("color")
    public String color;
    @JsonProperty("online_count")
    public int onlineCount;
    transient public int sortOrder;
}
