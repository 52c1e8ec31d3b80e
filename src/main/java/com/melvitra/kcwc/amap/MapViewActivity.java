package com.melvitra.kcwc.amap;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * A screen around one MapView: the activity's lifecycle reaches the map. Where the map cannot be
 * drawn on this device, the screen goes on without it.
 */
public abstract class MapViewActivity extends BaseActivity {

    private static final String TAG = "MapView";

    protected MapView mapView;
    /** What the title bar reads; the screen sets it before setContentView. */
    protected String barTitle;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText(barTitle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        safely(() -> mapView.onResume());
    }

    @Override
    protected void onPause() {
        super.onPause();
        safely(() -> mapView.onPause());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        safely(() -> mapView.onSaveInstanceState(outState));
    }

    @Override
    protected void onDestroy() {
        safely(() -> mapView.onDestroy());
        super.onDestroy();
    }

    /** Runs one step of the map's lifecycle; where the map cannot be drawn, the step is logged and left. */
    private static void safely(Runnable step) {
        try {
            step.run();
        } catch (Throwable e) {
            Log.w(TAG, "map unavailable", e);
        }
    }
}
