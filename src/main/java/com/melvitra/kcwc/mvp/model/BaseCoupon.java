/*
 * Coupon record filled from JSON by Jackson and carried between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step: an int, four strings,
 * then an int, in the same order both ways.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseCoupon implements Parcelable {
    public int    cid;
    public String tid;
    public String name;
    public String price;
    public String codes;
    public int    nums;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BaseCoupon> CREATOR = new Creator<BaseCoupon>() {
        @Override
        public BaseCoupon createFromParcel(Parcel in) {
            return new BaseCoupon(in);
        }

        @Override
        public BaseCoupon[] newArray(int size) {
            return new BaseCoupon[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cid);
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(codes);
        dest.writeInt(nums);
    }

    public BaseCoupon() {

    }

    /**
     * Reads in writeToParcel's order; swapping two reads would put values into the wrong fields.
     */
    protected BaseCoupon(Parcel in) {
        cid = in.readInt();
        tid = in.readString();
        name = in.readString();
        price = in.readString();
        codes = in.readString();
        nums = in.readInt();
    }
}
