// Location stand-in (no AMap SDK here): told of each fix, or of the error when there is none.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
