/*
 * Holds one topic parsed from JSON and can be passed between Android components either as a Parcel
 * or through Java serialization. writeToParcel and the Parcel constructor copy the same seven
 * fields, and CREATOR rebuilds topics from a Parcel.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A topic (tag) that posts, activities and road books are filed under.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Topic implements Parcelable, Serializable {
    public String cover;
    public int id;
    /**
     * Excluded from JSON, so it is false after parsing. It is still written to the Parcel as one
     * byte, 1 or 0, so it survives a parcel round trip.
     */
    @JsonIgnore
    public boolean isSelected;
    @JsonProperty("is_system")
    public int isSystem;
    public String model;
    public String name;
    public String title;


    public Topic() {
    }

    @Override
    public int describeContents() {
        // Zero, because the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Write order must match Topic(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeInt(this.id);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isSystem);
        dest.writeString(this.model);
        dest.writeString(this.name);
        dest.writeString(this.title);
    }

    protected Topic(Parcel in) {
        this.cover = in.readString();
        this.id = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.isSystem = in.readInt();
        this.model = in.readString();
        this.name = in.readString();
        this.title = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR to rebuild a Topic from a
     * Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
