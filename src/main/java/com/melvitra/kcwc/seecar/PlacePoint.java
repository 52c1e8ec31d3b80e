/*
 * A Parcelable holder for one optional map coordinate. The parcel first carries a presence flag,
 * and when the flag is 1 it carries latitude and then longitude. Reading uses the same order, so a
 * null latLng survives the round trip as null.
 */
package com.melvitra.kcwc.seecar;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * The point an order starts from (handed to the waiting-for-quotes map under "order").
 */
public class PlacePoint implements Parcelable {
    public LatLng latLng;

    public PlacePoint() {
    }

    protected PlacePoint(Parcel in) {
        // Only a flag of 1 is followed by two doubles; any other value leaves latLng null.
        if (in.readInt() == 1) {
            latLng = new LatLng(in.readDouble(), in.readDouble());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag must be written even when latLng is null, because the reader always consumes it
        // first.
        dest.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            dest.writeDouble(latLng.latitude);
            dest.writeDouble(latLng.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlacePoint> CREATOR = new Creator<PlacePoint>() {
        @Override
        public PlacePoint createFromParcel(Parcel source) {
            return new PlacePoint(source);
        }

        @Override
        public PlacePoint[] newArray(int size) {
            return new PlacePoint[size];
        }
    };
}
