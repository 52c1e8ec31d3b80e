/*
 * Groups cars on show by brand: each BrandBean holds the brand's id, name, logo, a count and its
 * list of Motorshow entries, next to one shared share_data string.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MotorshowModel {
    public List<MotorshowModel.BrandBean> brands;
    @JsonProperty("share_data")
    public String shareData;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrandBean {
        @JsonProperty("brand_id")
        public int brandId;
        @JsonProperty("brand_name")
        public String brandName;
        @JsonProperty("brand_logo")
        public String brandLogo;
        /**
         * Comes from the server as sent; nothing here ties it to the size of list.
         */
        public int count;
        /** The brand's cars on show. */
        public List<Motorshow> list;
    }
}
