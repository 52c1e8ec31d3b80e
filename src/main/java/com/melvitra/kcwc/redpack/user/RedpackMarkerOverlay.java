/*
 * Places one marker per red packet item on an AMap map and keeps each Marker handle so the set can
 * be removed later. updateItems swaps in the new list, clears the old markers and adds fresh ones,
 * so the markers always reflect the latest list. Each marker carries its item's index as its
 * object, so that tag only makes sense against the list that was current when the marker was
 * added.
 */
package com.melvitra.kcwc.redpack.user;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RepackMapModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包标注
 */

public class RedpackMarkerOverlay {

    private AMap map;
    private List<RepackMapModel.RepackMapItem> items;

    /**
     * Holds the markers added by addMarkers; clearMarkers removes each one from the map and then
     * empties this list.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public RedpackMarkerOverlay(AMap map, List<RepackMapModel.RepackMapItem> items) {
        this.map = map;
        this.items = items;
    }

    public void updateItems(List<RepackMapModel.RepackMapItem> items) {
        this.items = items;
        clearMarkers();
        addMarkers();
    }

    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Calling this twice without clearMarkers in between draws every item twice. If anything
     * throws, adding stops, but markers already added stay in the list so clearMarkers can still
     * remove them.
     */
    public void addMarkers() {
        try {
            for (int i = 0; i < items.size(); i++) {
                Marker marker = map.addMarker(createMarkerOptions(i));
                // The tag is the item's list index, so the third item gets 2.
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private MarkerOptions createMarkerOptions(int i) {
        return new MarkerOptions().position(new LatLng(items.get(i).lat, items.get(i).lng))
                .icon(getMarkerIcon(i)).perspective(true);
    }

    /**
     * A redpack_count of exactly 1 gets the single icon; every other value, including 0, gets the
     * many icon.
     */
    protected BitmapDescriptor getMarkerIcon(int i) {
        if (items.get(i).redpack_count == 1) {
            return BitmapDescriptorFactory.fromResource(R.drawable.redpack_one);
        }
        return BitmapDescriptorFactory.fromResource(R.drawable.redpack_many);
    }
}
