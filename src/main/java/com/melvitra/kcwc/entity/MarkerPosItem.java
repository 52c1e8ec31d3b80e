/*
 * Map marker position with a type and a preset placeholder address and name.
 */
package com.melvitra.kcwc.entity;

import com.amap.api.maps.model.LatLng;

public class MarkerPosItem {

    public LatLng latLng;

    public String address = "北京天安门";

    public String name = "北京天安门";

    public int type;
}
