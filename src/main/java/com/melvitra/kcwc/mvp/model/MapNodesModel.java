/*
 * Binds a list of map points under the data key plus a date string, and builds day labels from a
 * base time. Each DataModel stores coordinates as doubles but exposes them through String
 * accessors, and keeps org_id as text behind int accessors. It defines equality by longitude,
 * latitude and name alone, so hash-based collections of points deduplicate on position and name.
 */
package com.melvitra.kcwc.mvp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.DateUtil;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MapNodesModel implements Serializable {

    @JsonProperty("data")
    private List<DataModel> data;
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 当前第几天获取日期
     *
     * @param day 第几天
     */
    public String getDateAndWeek(long currentTime, int day) {

        // The 24L makes the product long, so large day counts do not overflow int. Day 2 adds
        // 172,800,000 ms, and a negative day moves backwards. The method reads no instance state.
        long zeroExcurrentTime = currentTime + day * 24L * 60 * 60 * 1000;
        int week = DateUtil.getWeekIndex(zeroExcurrentTime);
        return DateUtil.getDateString(zeroExcurrentTime) + "(" + DateUtil.getWeekName(week) + ")";
    }

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {
        @JsonProperty("address")
        private String address;
        @JsonProperty("latitude")
        public double latitude;
        public int id;
        @JsonProperty("main_work")
        private int main_work;
        public int getMain_work() {
            return main_work;
        }

        public void setMain_work(int main_work) {
            this.main_work = main_work;
        }
        public String getLongitude() {
            // Concatenation gives Double's own text, so a field never set reads as "0.0".
            return longitude + "";
        }

        public void setLongitude(String longitude) {

            // Double.parseDouble throws NumberFormatException for non-numeric text and
            // NullPointerException for null, so callers must pass a number such as "30.25".
            this.longitude = Double.parseDouble(longitude);
        }

        public String getLatitude() {
            return latitude + "";
        }

        public void setLatitude(String latitude) {

            this.latitude = Double.parseDouble(latitude);
        }

        @JsonProperty("longitude")
        public double longitude;
        public String create_time;
        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getOrgId() {
            // Null or empty text yields 0. Any other text must be a plain integer, since "12.0" or
            // " 5" makes parseInt throw NumberFormatException.
            if (TextUtils.isEmpty(org_id)) {
                return 0;
            }
            return Integer.parseInt(org_id);
        }

        public void setOrgId(int org_id) {
            // Stores the decimal text, so setOrgId(7) leaves "7", and getOrgId reads it back as 7.
            this.org_id = org_id + "";
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        @JsonProperty("org_id")
        private String org_id;

        @JsonProperty("city")
        private String city;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using getClass rather than instanceof means a subclass instance never equals a
            // DataModel, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;

            DataModel dataModel = (DataModel) o;

            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // the doubleToLongBits values that hashCode uses. id, address, city and org_id play no
            // part, so two nodes that differ only in id are equal.
            if (Double.compare(dataModel.longitude, longitude) != 0) return false;
            if (Double.compare(dataModel.latitude, latitude) != 0) return false;
            return name != null ? name.equals(dataModel.name) : dataModel.name == null;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            temp = Double.doubleToLongBits(longitude);
            // Folds the 64-bit pattern into 32 bits by XOR of its halves, then mixes in latitude
            // and name with factor 31, keeping the hash consistent with equals.
            result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(latitude);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }
}
