/*
 * Parcelable bundle of three ints and four strings for passing between Android components.
 * writeToParcel and the Parcel constructor move the fields in the same order, and CREATOR lets the
 * platform rebuild the object.
 */
package com.melvitra.kcwc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentData implements Parcelable {


    public int id;

    public int type;

    public int index;

    public String title;

    public String typeStr;

    public String data;

    public String data2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, because a Parcel is
        // read back by position.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.index);
        dest.writeString(this.title);
        dest.writeString(this.typeStr);
        dest.writeString(this.data);
        dest.writeString(this.data2);
    }

    public IntentData() {
    }

    /**
     * Reads the fields in the exact order that writeToParcel wrote them, and null strings come
     * back as null.
     */
    protected IntentData(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.index = in.readInt();
        this.title = in.readString();
        this.typeStr = in.readString();
        this.data = in.readString();
        this.data2 = in.readString();
    }

    public static final Parcelable.Creator<IntentData> CREATOR = new Parcelable.Creator<IntentData>() {
        @Override
        public IntentData createFromParcel(Parcel source) {
            return new IntentData(source);
        }

        @Override
        public IntentData[] newArray(int size) {
            return new IntentData[size];
        }
    };
}
