// Map stand-in (no AMap SDK here): a marker's icon, which the stand-in map draws as a dot of the icon's colour.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }
}
