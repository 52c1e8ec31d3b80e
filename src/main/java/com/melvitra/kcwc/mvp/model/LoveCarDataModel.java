/*
 * Binds a car record: the brand, series and car as nested beans, the car photos as a list of
 * strings, and the keys driving_license, license_header, license_code, is_pass, need_pass and
 * pass_remark as flat fields. The outer class has public fields with getters, while the three
 * nested beans keep private fields behind getters only and have no setters.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoveCarDataModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarSeriesBean {
        /**
         * With Jackson's default settings these private fields still bind, because a visible
         * getter lets Jackson use the field as the setter; removing a getter stops its key from
         * binding. The key here is coverOut, in camelCase.
         */
        private String coverOut;
        private int id;
        private String name;

        public String getCoverOut() {
            return coverOut;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarBean {
        private String cover;
        private int id;
        private String name;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrandBean {
        private int id;
        private String logo;
        private String name;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    public BrandBean brand;
    public CarBean car;
    /**
     * car_photo binds as a list of plain strings, not image objects.
     */
    @JsonProperty("car_photo")
    public List<String> carPhoto;
    @JsonProperty("car_series")
    public CarSeriesBean carSeries;
    @JsonProperty("driving_license")
    public String drivingLicense;
    /**
     * is_pass and need_pass are int codes, not booleans.
     */
    @JsonProperty("is_pass")
    public int isPass;
    @JsonProperty("license_code")
    public String licenseCode;
    @JsonProperty("license_header")
    public String licenseHeader;
    @JsonProperty("need_pass")
    public int needPass;
    @JsonProperty("pass_remark")
    public String passRemark;

    public BrandBean getBrand() {
        return brand;
    }

    public CarBean getCar() {
        return car;
    }

    public List<String> getCarPhoto() {
        return carPhoto;
    }

    public CarSeriesBean getCarSeries() {
        return carSeries;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public int getIsPass() {
        return isPass;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public String getLicenseHeader() {
        return licenseHeader;
    }

    public int getNeedPass() {
        return needPass;
    }

    public String getPassRemark() {
        return passRemark;
    }
}
