/*
 * Describes one exhibition model as a list item: avatar, cover, brand and hall placement, follower
 * count, and follow and seen states.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Beauty {
    public String age;
    public String avatar;
    public String booth_name;
    @JsonProperty("brand_logo")
    public String brandLogo;
    @JsonProperty("brand_name")
    public String brandName;
    public String cover;
    @JsonProperty("fans_num")
    public int fansNum;
    @JsonProperty("hall_name")
    public String hallName;
    @JsonProperty("is_follow")
    public int isFollow;
    @JsonProperty("is_see")
    public boolean isSee;
    public String logo;
    /**
     * Has no JSON name, so Jackson reads the key modelId exactly as spelled, unlike the snake_case
     * keys around it.
     */
    public int modelId;
    public String name;
    public int sex;
    @JsonProperty("user_plus_id")
    public int userPlusId;
}
