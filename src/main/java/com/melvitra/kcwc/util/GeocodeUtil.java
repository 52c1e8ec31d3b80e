package com.melvitra.kcwc.util;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * AMap location clients and reverse geocoding (coordinates to province, city and address).
 * Where the AMap SDK cannot run, a search is dropped with a log line and no callback.
 */
public class GeocodeUtil {

    private static final String TAG = "GeocodeUtil";

    /** Radius in metres around the point within which AMap looks for the address. */
    private static final float REGEOCODE_RADIUS = 200f;

    /** A high-accuracy client that reports the address with each fix; not started yet. */
    public static AMapLocationClient createLocationClient(Context context) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        return client;
    }

    public static AMapLocationClient getLocationClient(Context context) {
        return createLocationClient(context);
    }

    public static AMapLocationClient createClient(Context context) {
        return createLocationClient(context);
    }

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Looks up the address of latLon ({latitude, longitude}); the result goes to the listener's
     * onRegeocodeSearched.
     */
    public static void reverseGeocode(Context context, double[] latLon,
                                      GeocodeSearch.OnGeocodeSearchListener listener) {
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(listener);
            LatLonPoint point = new LatLonPoint(latLon[0], latLon[1]);
            search.getFromLocationAsyn(new RegeocodeQuery(point, REGEOCODE_RADIUS, GeocodeSearch.AMAP));
        } catch (Throwable e) {
            Log.w(TAG, "reverse geocode unavailable", e);
        }
    }

    public static void regeocode(Context context, double[] latLon,
                                 GeocodeSearch.OnGeocodeSearchListener listener) {
        reverseGeocode(context, latLon, listener);
    }

    public static void searchAddrByLatLon(Context context, double[] latLon,
                                          GeocodeSearch.OnGeocodeSearchListener listener) {
        reverseGeocode(context, latLon, listener);
    }
}
