package com.melvitra.kcwc.friend.carplay.activity;

import java.io.Serializable;

/**
 * A picked or located place kept in the publish drafts (event, lottery, prize-forward): the
 * serializable copy of a map tip, with the region parts that reverse geocoding adds later.
 */
public class LocalTip implements Serializable {
    public LocalLatLonPoint point;
    public String name;
    public String district;
    public String address;
    public String province;
    public String city;
    public String area;
    public String title;
    /** The text shown for the place in the lottery publish form. */
    public String displayName;
    /** The text shown for the place in the prize-forward publish form. */
    public String prizeForwardDisplayName;

    public LocalTip() {
    }

    public LocalTip(LocalLatLonPoint point, String name, String district, String address) {
        this.point = point;
        this.name = name;
        this.district = district;
        this.address = address;
        this.displayName = name;
        this.prizeForwardDisplayName = name;
    }
}
