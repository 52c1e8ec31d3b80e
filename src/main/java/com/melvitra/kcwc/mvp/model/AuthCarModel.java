/*
 * Models a car authentication record: a brand with logo and name, a car with a name, and the
 * creation time as a plain string. The outer fields are public and also exposed through getters,
 * while the nested beans offer getters only.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthCarModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarBean {
        /**
         * Private with a getter only, so nothing outside can change it after parsing.
         */
        private String name;

        public String getName() {
            return name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrandBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Stays null when the response has no brand key, so callers check it before calling getLogo or
     * getName.
     */
    public BrandBean brand;
    public CarBean car;
    @JsonProperty("create_time")
    public String createTime;

    public BrandBean getBrand() {
        return brand;
    }

    public CarBean getCar() {
        return car;
    }

    public String getCreateTime() {
        return createTime;
    }
}
