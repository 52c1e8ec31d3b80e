/*
 * Lets the user pick a nearby place. The search centre starts at the app's last known location.
 * initMap centres an AMap map there and keeps a marker on the camera target, and each finished
 * camera move resets center and searches again around it. Searches go through AMap's POI search
 * asynchronously; onPoiSearched refills poiItems, the same list the adapter shows, and the empty
 * label appears when nothing came back. A typed keyword searches without a bound, an empty one
 * searches the area around center again, and tapping a row returns that PoiItem with RESULT_OK.
 */
package com.melvitra.kcwc.amap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;

import java.util.ArrayList;

/**
 * Place picker: a marker at the centre of the map, the places around it (or those matching the
 * typed keyword) in a list; the tapped place goes back as a PoiItem under "data".
 */
public class MarkerPointActivity extends MapViewActivity implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "MarkerPoint";
    /**
     * In metres: the radius of the area search around center.
     */
    private static final int SEARCH_RADIUS = 1000;

    private AMap aMap;
    private Marker centerMarker;
    private EditText searchEdit;
    private TextView emptyView;
    /**
     * The adapter is built on this very list, so showResult refills it in place; replacing the
     * object would leave the adapter showing the old one.
     */
    private final ArrayList<PoiItem> poiItems = new ArrayList<>();
    private CommonListAdapter<PoiItem> adapter;
    /**
     * Starts at the app's stored coordinates, or 0 for each one that does not parse, and then
     * follows each finished camera move.
     */
    private LatLonPoint center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barTitle = "选择位置";
        center = new LatLonPoint(parse(KPlayCarApp.getLatitude()), parse(KPlayCarApp.getLongitude()));
        setContentView(R.layout.activity_marker_point);
        initMap(savedInstanceState);
        // An empty keyword with a point asks for every kind of place within SEARCH_RADIUS of the
        // start position.
        search("", center);
    }

    @Override
    protected void setUpViews() {
        searchEdit = (EditText) findViewById(R.id.marker_point_search);
        emptyView = (TextView) findViewById(R.id.marker_point_empty);
        ListView listView = (ListView) findViewById(R.id.marker_point_list);
        adapter = new CommonListAdapter<PoiItem>(this, R.layout.listitem_selected_address, poiItems) {
            @Override
            public void convert(ViewHolder2 holder, PoiItem item) {
                holder.setText3(R.id.selectaddress_name, item.getTitle());
                holder.setText3(R.id.selectaddress_addess, item.getSnippet());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position indexes poiItems directly, since the adapter shows that list with no
                // extra rows added here.
                data.putExtra("data", poiItems.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString().trim();
                // The Search and Done actions and an Enter key event all start a search; anything
                // else returns false, so the editor handles it itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A cleared box goes back to the area search around the current center; a
                    // keyword is searched with no bound.
                    if (TextUtils.isEmpty(keyword)) {
                        search("", center);
                    } else {
                        search(keyword, null);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.marker_point_map);
        try {
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            if (aMap == null) {
                return;
            }
            LatLng position = new LatLng(center.getLatitude(), center.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
            centerMarker = aMap.addMarker(new MarkerOptions().position(position));
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // Moves the marker during the gesture so it stays at the map centre; it is
                    // null only if addMarker was not reached.
                    if (centerMarker != null) {
                        centerMarker.setPosition(cameraPosition.target);
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Only the end of a move updates center and searches, so one gesture starts
                    // one search rather than one per frame.
                    center = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    search("", center);
                }
            });
        } catch (Throwable e) {
            // The map cannot be drawn on this device; the list and the keyword search still work.
            Log.w(TAG, "map unavailable", e);
        }
    }

    /** The places matching the keyword, within SEARCH_RADIUS metres of the point if one is given. */
    private void search(String keyword, LatLonPoint point) {
        // Empty type and city leave the keyword (or nothing) to choose the places; only the first
        // page of 20 results is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(0);
        try {
            PoiSearch search = new PoiSearch(this, query);
            if (point != null) {
                search.setBound(new PoiSearch.SearchBound(point, SEARCH_RADIUS));
            }
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (Exception e) {
            Log.w(TAG, "poi search failed", e);
            showResult(null);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Any other code (no network, no key) means no places.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            showResult(null);
            return;
        }
        showResult(poiResult.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

    /**
     * null clears the list. The null checks on adapter and emptyView let this run whether or not
     * setUpViews has set the views up.
     */
    private void showResult(java.util.List<PoiItem> pois) {
        poiItems.clear();
        if (pois != null) {
            poiItems.addAll(pois);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setText("没有找到相关地点");
            emptyView.setVisibility(poiItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null or non-numeric text gives 0 instead of throwing; Double.parseDouble(null) throws
     * NullPointerException, which this catch also takes.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
