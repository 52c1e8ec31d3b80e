package com.melvitra.kcwc.finddiscount.dealer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 汽车经销商
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DealerInfo {
    /**
     * 经销商id
     */
    @JsonProperty("id")
    public int dealerId;
    /**
     * 名称
     */
    @JsonProperty("full_name")
    public String fullName;

    /**
     * 地址
     */
    @JsonProperty("address")
    public String address;

    /**
     * 电话
     */
    @JsonProperty("tel")
    public String tel;

    /**
     * 距离
     */
    @JsonProperty("distance")
    public String distance;
}
