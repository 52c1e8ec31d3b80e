// Location stand-in (no AMap SDK here): how the client locates; the stand-in reads one-shot or continuous, the interval and whether to look up the address.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    long interval = 2000;
    boolean needAddress = true;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setHttpTimeOut(long millis) {
    }

    public void setSensorEnable(boolean enable) {
    }

    public void setWifiScan(boolean scan) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving
    }

    public enum AMapLocationProtocol {
        HTTP
    }
}
