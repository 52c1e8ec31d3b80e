// Location stand-in (no AMap SDK here): a device fix with the error code (0 when there is a fix) and the address the device's geocoder gives.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No fix: the device has no last known location. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    /** The app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String province;
    private String city;
    private String district;
    private String address;
    private String poiName;
    private String aoiName;
    private String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Fills the address fields from the device geocoder's answer. */
    void setAddress(android.location.Address found) {
        province = found.getAdminArea();
        city = found.getLocality();
        district = found.getSubLocality();
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
        poiName = found.getFeatureName();
        aoiName = found.getPremises();
        adCode = found.getPostalCode();
    }
}
