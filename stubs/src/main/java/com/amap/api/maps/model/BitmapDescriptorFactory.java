// Map stand-in (no AMap SDK here): makes marker icons; a picture, layout or resource icon is drawn as a red dot, a hue as a dot of that hue.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_ORANGE = 30f;
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
    }

    public static BitmapDescriptor fromView(View view) {
        return defaultMarker();
    }

    public static BitmapDescriptor fromResource(int resId) {
        return defaultMarker();
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return defaultMarker();
    }
}
