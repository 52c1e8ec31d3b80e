/*
 * Ties an AMap MapView to its hosting Activity's lifecycle. initialize creates the map at once
 * from the intent extras. It then registers an application-wide callback that forwards create,
 * resume, pause, save-state and destroy events to the MapView, acting only for the activity given
 * to the constructor. On destroy the callback removes itself.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amap.api.maps.MapView;

public class MapInitializer {
    MapView mapView;
    Activity activity;
    public MapInitializer(MapView mapView, Activity activity) {
        this.mapView = mapView;
        this.activity = activity;
    }
    //做高德地图生命周期处理
    public void initialize() {
        mapView.onCreate(activity.getIntent().getExtras());
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Application callbacks receive events from every activity in the process, so each
                // forwarding method first filters by identity.
                if (MapInitializer.this.activity != activity) return;
                mapView.onCreate(savedInstanceState);
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
                if (MapInitializer.this.activity != activity) return;
                mapView.onResume();
            }
            @Override
            public void onActivityPaused(Activity activity) {
                if (MapInitializer.this.activity != activity) return;
                mapView.onPause();
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (MapInitializer.this.activity != activity) return;
                mapView.onSaveInstanceState(outState);
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (MapInitializer.this.activity != activity) return;
                mapView.onDestroy();
                // Unregistering stops the application from holding this callback, and through it
                // the map view and activity, after the activity is gone.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }
}
