// Location stand-in (no AMap SDK here): the device's place from Android's LocationManager (last known fix, then its updates when continuous), with the address from Android's Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /**
     * This stub never asks for a fresh fix before its first answer. It sends the newest last-known
     * fix from any enabled provider, or error 13 when there is none, so with the one-shot option
     * that stale fix is the only answer. AMap's client runs a new positioning instead.
     */
    private final Runnable firstFix = new Runnable() {
        @Override
        public void run() {
            Location last = null;
            try {
                for (String provider : locationManager.getProviders(true)) {
                    Location found = locationManager.getLastKnownLocation(provider);
                    if (found != null && (last == null || found.getTime() > last.getTime())) {
                        last = found;
                    }
                }
            } catch (SecurityException e) {
                AMapLocation denied = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
                denied.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
                deliver(denied);
                return;
            }
            if (last == null) {
                AMapLocation none = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
                none.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no last known location");
                deliver(none);
            } else {
                deliver(fix(last));
            }
            if (started && !option.onceLocation) {
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
                }
            }
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(fix(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** The first answer comes on the main thread after this call returns. */
    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(firstFix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(firstFix);
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation fix(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fix.setAddress(found.get(0));
                }
            } catch (IOException e) {
                // No address: the fix goes out with its coordinates only.
            }
        }
        return fix;
    }

    private void deliver(AMapLocation location) {
        if (option.onceLocation) {
            started = false;
        }
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}
