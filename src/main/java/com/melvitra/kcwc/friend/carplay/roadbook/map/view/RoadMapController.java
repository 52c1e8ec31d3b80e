/*
 * Ties an AMap map view to its hosting activity and to a list of road book nodes. The constructor
 * creates the map view, installs a marker click listener and registers application-wide lifecycle
 * callbacks. Those callbacks forward the resume, pause, save-state and destroy events of that one
 * activity to the map view. setMarkers builds a RoadMapOverlay on its first call. A marker click
 * passes the node attached to the marker to clickCallback and then asks the overlay to select it.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;

import java.util.List;

public class RoadMapController {

    Activity activity;

    MapView mapView;
    AMap aMap;

    List<RoadbookDetail.NodeItem> markers;

    RoadMapOverlay markerManager;

    SuccessCallback<RoadbookDetail.NodeItem> clickCallback;

    public RoadMapController(MapView mapView, Activity activity, SuccessCallback<RoadbookDetail.NodeItem> clickCallback) {
        this.mapView = mapView;
        this.activity = activity;
        this.aMap = mapView.getMap();
        // The map view is created at once, with the intent's extras as its saved state.
        this.mapView.onCreate(activity.getIntent().getExtras());
        this.clickCallback = clickCallback;
        setupMap();
    }

    public void setMarkers(List<RoadbookDetail.NodeItem> markers) {
        this.markers = markers;
        // Only the first call creates the overlay from the given list; later calls update only the
        // markers field.
        if (markerManager == null) {
            markerManager = new RoadMapOverlay(activity,aMap, markers);
        }
    }

    /**
     * 处理标点互动，并让地图跟随页面生命周期
     */
    private void setupMap() {
        this.aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an attached object are ignored; any other attached object is
                // cast to NodeItem, so only nodes may be attached to markers on this map.
                if (marker == null || marker.getObject() == null) {
                    return false;
                }
                RoadbookDetail.NodeItem item = (RoadbookDetail.NodeItem)marker.getObject();

                clickCallback.onSuccess(item);

                // markerManager is created in setMarkers, so setMarkers must have run before any
                // marker carrying a node is clicked.
                markerManager.selectPoint(item);
                // Returns false on both paths, so the click is never reported as consumed.
                return false;
            }
        });

        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // These callbacks fire for every activity in the application, so each handler
                // compares the argument with the owning activity by identity and ignores all
                // others.
                if (RoadMapController.this.activity != activity) {
                    return;
                }

                mapView.onCreate(savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (RoadMapController.this.activity != activity) {
                    return;
                }

                mapView.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (RoadMapController.this.activity != activity) {
                    return;
                }

                mapView.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (RoadMapController.this.activity != activity) {
                    return;
                }

                mapView.onSaveInstanceState(outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (RoadMapController.this.activity != activity) {
                    return;
                }

                mapView.onDestroy();
                // Unregisters itself after the destroy, so the application no longer holds this
                // callback or, through it, the controller and its activity.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }
}
