/*
 * Holds a car or series entry as Jackson reads it from JSON and as Android passes it between
 * screens in a Parcel. Brand, factory, series and car identifiers sit side by side, and which of
 * them are filled depends on the response. writeToParcel and the Parcel constructor move every
 * field in one fixed order, and CREATOR rebuilds instances from that stream. isMoto hands the
 * vehicle type to VehicleTypes for the motorcycle check.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;

/**
 * A car (model) or car series as the pickers, lists and filters pass it around.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarBean implements Parcelable {
    @JsonProperty("brand_id")
    public int brandId;
    @JsonProperty("brand_logo")
    public String brandLogo;
    @JsonProperty("brand_name")
    public String brandName;
    /**
     * carId, carSeriesId, seriesId and id are separate ints, each from its own key; any missing
     * one stays 0.
     */
    @JsonProperty("car_id")
    public int carId;
    @JsonProperty("car_name")
    public String carName;
    @JsonProperty("car_series_id")
    public int carSeriesId;
    /**
     * Read from the key cc, and kept as a string rather than a number.
     */
    public String cc;
    public String cover;
    @JsonProperty("factory_id")
    public int factoryId;
    @JsonProperty("factory_logo")
    public String factoryLogo;
    @JsonProperty("factory_name")
    public String factoryName;
    @JsonProperty("guide_price")
    public String guidePrice;
    public int id;
    /**
     * Jackson skips it, but the parcel carries it, so the selection survives being passed to
     * another screen.
     */
    @JsonIgnore
    public boolean isSelected;
    public String logo;
    /**
     * matchNums and matchingCars map to keys spelled exactly like the field names.
     */
    public int matchNums;
    public String matchingCars;
    public String name;
    @JsonProperty("power_forms")
    public int powerForms;
    public String price;
    @JsonProperty("series_id")
    public int seriesId;
    @JsonProperty("series_logo")
    public String seriesLogo;
    @JsonProperty("series_name")
    public String seriesName;
    public String type;
    /**
     * Read from the key vehicle_type and passed to VehicleTypes by isMoto.
     */
    public String vehicle_type;


    public CarBean() {
    }

    public boolean isMoto() {
        // Brand.isMoto makes the same call, so both classes agree on which types count as
        // motorcycles.
        return VehicleTypes.isMoto(vehicle_type);
    }

    @Override
    public String toString() {
        // Returns name, not carName or seriesName; it can be null.
        return name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Write order must match CarBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 25 fields are written in declaration order, so a parcelled copy matches the original
        // field for field.
        dest.writeInt(this.brandId);
        dest.writeString(this.brandLogo);
        dest.writeString(this.brandName);
        dest.writeInt(this.carId);
        dest.writeString(this.carName);
        dest.writeInt(this.carSeriesId);
        dest.writeString(this.cc);
        dest.writeString(this.cover);
        dest.writeInt(this.factoryId);
        dest.writeString(this.factoryLogo);
        dest.writeString(this.factoryName);
        dest.writeString(this.guidePrice);
        dest.writeInt(this.id);
        // Booleans travel as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeInt(this.matchNums);
        dest.writeString(this.matchingCars);
        dest.writeString(this.name);
        dest.writeInt(this.powerForms);
        dest.writeString(this.price);
        dest.writeInt(this.seriesId);
        dest.writeString(this.seriesLogo);
        dest.writeString(this.seriesName);
        dest.writeString(this.type);
        dest.writeString(this.vehicle_type);
    }

    /**
     * Mirrors writeToParcel step by step. A new field must go in at the same position in both
     * methods, or every later read gets the wrong value.
     */
    protected CarBean(Parcel in) {
        this.brandId = in.readInt();
        this.brandLogo = in.readString();
        this.brandName = in.readString();
        this.carId = in.readInt();
        this.carName = in.readString();
        this.carSeriesId = in.readInt();
        this.cc = in.readString();
        this.cover = in.readString();
        this.factoryId = in.readInt();
        this.factoryLogo = in.readString();
        this.factoryName = in.readString();
        this.guidePrice = in.readString();
        this.id = in.readInt();
        // Any nonzero byte reads back as true.
        this.isSelected = in.readByte() != 0;
        this.logo = in.readString();
        this.matchNums = in.readInt();
        this.matchingCars = in.readString();
        this.name = in.readString();
        this.powerForms = in.readInt();
        this.price = in.readString();
        this.seriesId = in.readInt();
        this.seriesLogo = in.readString();
        this.seriesName = in.readString();
        this.type = in.readString();
        this.vehicle_type = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling a CarBean.
     */
    public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
        @Override
        public CarBean createFromParcel(Parcel source) {
            return new CarBean(source);
        }

        @Override
        public CarBean[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's array reads.
            return new CarBean[size];
        }
    };
}
