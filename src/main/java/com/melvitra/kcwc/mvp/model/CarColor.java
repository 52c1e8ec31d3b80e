/*
 * Colour option that Jackson fills from color_type, color_name, color_value and id, and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: type, name, value, id, then isSelected.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarColor implements Parcelable {

    @JsonProperty("color_type")
    public String type; //色彩类型
    @JsonProperty("color_name")
    public String name;//色彩名称
    @JsonProperty("color_value")
    public String value;
    public int id;
    public boolean isSelected;

    /**
     * Jackson needs this no-argument constructor, because the only other constructor takes a
     * Parcel.
     */
    public CarColor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.id);
        // isSelected goes through a byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CarColor(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.id = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild CarColor objects and arrays from a
     * Parcel.
     */
    public static final Creator<CarColor> CREATOR = new Creator<CarColor>() {
        @Override
        public CarColor createFromParcel(Parcel source) {
            return new CarColor(source);
        }

        @Override
        public CarColor[] newArray(int size) {
            return new CarColor[size];
        }
    };
}
