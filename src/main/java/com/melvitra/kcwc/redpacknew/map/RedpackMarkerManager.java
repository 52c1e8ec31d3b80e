/*
 * Draws one AMap marker per nearby red-packet item and removes them again. The manager keeps the
 * item list and the markers it created side by side: addMarkers walks the items in order and
 * attaches each item's index to its marker. setItems swaps the list, clears the old markers and
 * redraws. The constructor only stores its arguments, so nothing appears until addMarkers or
 * setItems is called.
 */
package com.melvitra.kcwc.redpacknew.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melvitra.kcwc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包map 标记管理器</br>
 * 负责在地图添加、清空标记
 */
public class RedpackMarkerManager {

    /**
     * Markers this manager has put on the map, kept so clearMarkers can take them off the map
     * again.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private AMap map;

    private List<RedpackNearbyResponse.RedpackNearbyItem> items;

    public RedpackMarkerManager(AMap map, List<RedpackNearbyResponse.RedpackNearbyItem> items) {
        this.map = map;
        this.items = items;
    }

    public void setItems(List<RedpackNearbyResponse.RedpackNearbyItem> items) {
        this.items = items;
        clearMarkers();
        addMarkers();
    }

    /**
     * 清空标记
     */
    public void clearMarkers() {

        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 添加标记
     */
    public void addMarkers() {
        try {
            // A failure on any item, including a null list, ends the loop; markers added before it
            // stay in place.
            for (int i = 0; i < items.size(); i++) {
                Marker marker = map.addMarker(buildMarkerOptions(i));
                // The index lets a click handler map a marker back to items.get(i).
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private MarkerOptions buildMarkerOptions(int position) {

        return new MarkerOptions().position(new LatLng(items.get(position).lat, items.get(position).lng))
                .icon(getMarkerIcon(position)).perspective(true);
    }

    /**
     * 单个红包与多个红包使用不同图标
     */
    protected BitmapDescriptor getMarkerIcon(int position) {
        RedpackNearbyResponse.RedpackNearbyItem item = items.get(position);
        // Only a count of exactly 1 gets the single icon; 0 and any larger count get the many
        // icon.
        if (item.redpackCount == 1) {
            return BitmapDescriptorFactory.fromResource(R.drawable.redpack_one);
        } else {
            return BitmapDescriptorFactory.fromResource(R.drawable.redpack_many);
        }
    }
}
