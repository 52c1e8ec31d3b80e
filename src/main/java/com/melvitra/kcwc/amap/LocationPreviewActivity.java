package com.melvitra.kcwc.amap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Shows one place on the map: a marker at "lat"/"lng" with the place's name ("data") and address
 * ("data2") below the map, and a button that hands the place to a navigation app.
 */
public class LocationPreviewActivity extends MapViewActivity {

    private static final String TAG = "LocationPreview";

    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_NAME = "data";
    public static final String EXTRA_ADDRESS = "data2";

    private double latitude;
    private double longitude;
    /**
     * False when either coordinate is missing, blank or not a number; latitude and longitude then
     * stay 0, and neither the map nor navigate uses them.
     */
    private boolean hasPosition;
    private String name;
    private String address;

    public static void start(Context context, String latitude, String longitude, String name, String address) {
        Intent intent = new Intent(context, LocationPreviewActivity.class);
        intent.putExtra(EXTRA_LAT, latitude);
        intent.putExtra(EXTRA_LNG, longitude);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ADDRESS, address);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barTitle = "位置";
        Bundle extras = getIntent().getExtras();
        Double lat = extras == null ? null : toDouble(extras.get(EXTRA_LAT));
        Double lng = extras == null ? null : toDouble(extras.get(EXTRA_LNG));
        hasPosition = lat != null && lng != null;
        // The ternary unboxes lat and lng only when both are non-null; unboxing a null Double
        // would throw NullPointerException.
        latitude = hasPosition ? lat : 0;
        longitude = hasPosition ? lng : 0;
        name = extras == null ? null : asText(extras.get(EXTRA_NAME));
        address = extras == null ? null : asText(extras.get(EXTRA_ADDRESS));
        setContentView(R.layout.activity_location_preview);
        initMap(savedInstanceState);
    }

    @Override
    protected void setUpViews() {
        TextView nameView = (TextView) findViewById(R.id.location_preview_name);
        TextView addressView = (TextView) findViewById(R.id.location_preview_address);
        // A place without a name shows its address as the name.
        nameView.setText(TextUtils.isEmpty(name) ? (address == null ? "" : address) : name);
        addressView.setText(address == null ? "" : address);
        // The address line is hidden when it is empty or when there is no name, because the name
        // line already shows the address then. For example, with an empty name and address "A",
        // the name line reads A and the address line is gone.
        addressView.setVisibility(TextUtils.isEmpty(address) || TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        TextView navigateView = (TextView) findViewById(R.id.location_preview_navigate);
        navigateView.setText("导航");
        navigateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate();
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.location_preview_map);
        try {
            mapView.onCreate(savedInstanceState);
            AMap aMap = mapView.getMap();
            // Without a position, the map keeps its default view and shows no marker.
            if (aMap == null || !hasPosition) {
                return;
            }
            LatLng position = new LatLng(latitude, longitude);
            // Zoom level 16 gives a street-level view around the place.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
            aMap.addMarker(new MarkerOptions().position(position).title(name).snippet(address));
        } catch (Throwable e) {
            // The map cannot be drawn on this device; name, address and navigation still work.
            Log.w(TAG, "map unavailable", e);
        }
    }

    /** Opens a map or navigation app at the place; without a position or an app, a toast says so. */
    private void navigate() {
        if (!hasPosition) {
            ToastUtil.showToast(this, "暂无位置信息");
            return;
        }
        // Same fallback as the name label: the name, else the address, else "".
        String label = TextUtils.isEmpty(name) ? (address == null ? "" : address) : name;
        // For example, 29.56, 106.55 and the label "Home" give
        // geo:29.56,106.55?q=29.56,106.55(Home); Uri.encode escapes spaces and non-ASCII
        // characters in the label.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(label) + ")");
        try {
            // Any installed app that handles geo: URIs can take this; with none installed, a toast
            // is shown instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this, "未找到地图应用");
        }
    }

    /**
     * Numbers convert directly. Strings are trimmed and parsed, e.g. " 29.56 " gives 29.56. Blank
     * or non-numeric strings and any other type give null.
     */
    private static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && !TextUtils.isEmpty(((String) value).trim())) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Any non-null extra becomes its toString, so a number stored as the name still shows as text.
     */
    private static String asText(Object value) {
        return value == null ? null : value.toString();
    }
}
