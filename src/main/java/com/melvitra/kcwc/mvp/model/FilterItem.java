/*
 * A selectable filter option that can travel as an Android Parcel or through Java serialization. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and types. The platform rebuilds instances and arrays through CREATOR.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FilterItem implements Parcelable, Serializable {

    public int id; //id
    public String name;//名字
    public String icon;//图标
    public String namecode;//namecode

    public int pid;
    public String title;
    public String next_type;
    public String letter;
    public boolean isSelected;
    public int has_child;


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.namecode);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeString(this.next_type);
        dest.writeString(this.letter);
        // A boolean is written as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.has_child);
    }

    public FilterItem() {
    }

    /**
     * Reads must mirror writeToParcel exactly. A new field has to be added at the same position in
     * both, or every later value shifts and is read wrong.
     */
    protected FilterItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.namecode = in.readString();
        this.pid = in.readInt();
        this.title = in.readString();
        this.next_type = in.readString();
        this.letter = in.readString();
        this.isSelected = in.readByte() != 0;
        this.has_child = in.readInt();
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel source) {
            return new FilterItem(source);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
}
