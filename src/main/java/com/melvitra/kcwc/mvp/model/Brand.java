/*
 * Holds a car brand as Jackson reads it and as screens pass it in a Parcel. Grouping takes the
 * letter field as is, with no pinyin conversion of the name. writeToParcel and the Parcel
 * constructor move the same fields in the same order, and CREATOR is what Android uses to rebuild
 * a Brand from that stream. Selection lives both in a plain flag and in an optional holder object.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;

import java.util.List;

/**
 * A car brand as the brand lists, filters and pickers show it; the index bar groups brands by
 * their letter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Brand extends BaseIndexPinyinBean implements Parcelable {
    @JsonProperty("brand_id")
    public int brandId;
    @JsonProperty("brand_name")
    public String brandName;
    @JsonProperty("brand_logo")
    public String brandLogo;
    /**
     * Returned by getTarget as the grouping key, exactly as the JSON sent it.
     */
    public String letter;
    public int id;
    public String name;
    @JsonProperty("factory_id")
    public int factoryId;
    /**
     * A second factory id kept as a string, beside the int factoryId; each comes from its own key.
     */
    @JsonProperty("factory_id2")
    public String factoryId2;
    @JsonProperty("hall_id")
    public String hallId;
    @JsonProperty("booth_id")
    public int boothId;
    public String adcode;
    @JsonProperty("vehicle_type")
    public String vehicleType;
    @JsonProperty("more_count")
    public int moreCount;
    /**
     * The brand's models (beauties) shown under it on an exhibition place page.
     */
    public List<Beauty> beautlist;

    /**
     * Ignored by Jackson; only the parcel carries it, as one byte.
     */
    @JsonIgnore
    public boolean isSelected;
    /**
     * Selection holder that a brand may share with its copy in the hot list.
     */
    @JsonIgnore
    public SelecetState selecetState;

    public Brand() {
    }

    /**
     * Motorcycle brands carry the vehicle type "moto".
     */
    public boolean isMoto() {
        return VehicleTypes.isMoto(vehicleType);
    }

    @Override
    public String getTarget() {
        return letter;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String toString() {
        // Returns brandName, not name; it is null when brand_name was missing from the JSON.
        return brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match Brand(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beautlist and selecetState are not written, so a Brand rebuilt from a parcel has both
        // null.
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
        dest.writeString(this.letter);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.factoryId);
        dest.writeString(this.factoryId2);
        dest.writeString(this.hallId);
        dest.writeInt(this.boothId);
        dest.writeString(this.adcode);
        dest.writeString(this.vehicleType);
        dest.writeInt(this.moreCount);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order. Moving a field on one side only shifts every later read, so
     * a string could be read where an int was written.
     */
    protected Brand(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
        this.letter = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.factoryId = in.readInt();
        this.factoryId2 = in.readString();
        this.hallId = in.readString();
        this.boothId = in.readInt();
        this.adcode = in.readString();
        this.vehicleType = in.readString();
        this.moreCount = in.readInt();
        // Any nonzero byte reads back as selected.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to unparcel Brand objects.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            // Returns an array of nulls for Parcel's typed array reads.
            return new Brand[size];
        }
    };

    /**
     * A mutable holder: brands that point to the same instance see each other's selection changes.
     */
    public static class SelecetState {
        public boolean isSelected;
    }
}
