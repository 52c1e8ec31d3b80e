/*
 * A serializable latitude and longitude pair, with public mutable fields set by the constructor.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import java.io.Serializable;

public class LocalLatLonPoint implements Serializable {
    public LocalLatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double latitude;
    public double longitude;
}
