/*
 * Shows an ordered list of waypoints on an AMap as numbered markers and asks AMap route search for
 * one driving route through them. The constructor converts the LatLngs into the LatLonPoints in
 * points and starts an asynchronous drive query. Its answer comes back in onDriveRouteSearched,
 * which draws the first returned path. addMarkers also fills boundsBuilder, so zoomToBounds only
 * frames the waypoints after addMarkers has run. Markers are kept in markers, so calling
 * addMarkers again replaces them.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.mapview.DriveRouteDrawer;

import java.util.ArrayList;
import java.util.List;

public class RoadBookRouteMap implements RouteSearch.OnRouteSearchListener {
    private Context context;
    private AMap map;
    /**
     * Grows with every position added in buildMarkerOptions and is never reset, so repeated
     * addMarkers calls include the same positions again.
     */
    private LatLngBounds.Builder boundsBuilder;
    private Resources resources;
    private List<LatLng> latLngs;

    public RoadBookRouteMap(Context context, AMap map, List<LatLng> latLngs) {
        this.map = map;
        this.latLngs = latLngs;
        this.context = context;
        resources = context.getResources();
        boundsBuilder = LatLngBounds.builder();
        // The final routeSearch must be assigned before the early return below, and the listener
        // is set before any query so the result reaches this object.
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        // With a null or empty list nothing is converted and no route is requested.
        if (latLngs == null || latLngs.size() <= 0) return;
        addPoints(latLngs);
        // Example: with four waypoints the origin is points[0], the destination is points[3], and
        // points[1] and points[2] become via points.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(points.get(0), points.get(points.size() - 1));
        List<LatLonPoint> throughPoints = null;
        if (points.size() > 2)
            throughPoints = points.subList(1, points.size() - 1);
        int type = 0;
        // A single waypoint would make origin and destination the same point, so only its marker
        // can be shown.
        if (latLngs.size() != 1)
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, type, throughPoints, null, ""));
    }

    /**
     * Appends to points without clearing it; the constructor calls this once.
     */
    private void addPoints(List<LatLng> latLngs) {
        for (LatLng pos : latLngs) {
            LatLonPoint latLonPoint = new LatLonPoint(pos.latitude, pos.longitude);
            points.add(latLonPoint);
        }
    }

    private final RouteSearch routeSearch;
    private ArrayList<Marker> markers = new ArrayList<>();
    private ArrayList<LatLonPoint> points = new ArrayList<>();

    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Clearing first keeps one marker per waypoint. Each marker stores its zero-based index as its
     * object. If an exception is caught partway, the markers added before it stay on the map and
     * in the list.
     */
    public void addMarkers() {
        removeMarkers();
        try {
            for (int i = 0; i < latLngs.size(); i++) {
                MarkerOptions options = buildMarkerOptions(i);
                Marker marker = map.addMarker(options);
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private MarkerOptions buildMarkerOptions(int i) {
        LatLng pos = new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude);
        // Side effect: this is what feeds zoomToBounds.
        boundsBuilder.include(pos);
        MarkerOptions options = new MarkerOptions();
        options.position(pos);
        options.icon(createMarkerIcon(i)).perspective(true);
        return options;
    }

    /**
     * Inflates a fresh view for every marker; the label is index + 1, so waypoint 0 shows "1".
     */
    private BitmapDescriptor createMarkerIcon(int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.marker_pos_tripmap_plus, null, false);
        TextView tv_Name = (TextView) view.findViewById(R.id.name);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.currentPosLayout);
        layout.setBackgroundResource(R.drawable.amap_marker_away_start);
        tv_Name.setTextColor(resources.getColor(R.color.white));
        tv_Name.setText(index + 1 + "");
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);

        return descriptor;
    }

    public void zoomToBounds() {
        LatLngBounds bounds = boundsBuilder.build();
        // Leaves 200 pixels of padding around the collected positions.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
    }

    /**
     * Empty because this class only issues drive queries.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Any failure or empty result returns silently, leaving the markers without a route line.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null || driveRouteResult.getPaths() == null
                || driveRouteResult.getPaths().isEmpty())
            return;
        // Only the first path is drawn, even when several are returned.
        DrivePath path = driveRouteResult.getPaths().get(0);
        // The start and end passed to the drawer are the first and last waypoints, matching the
        // query's origin and destination.
        DriveRouteDrawer routeDrawer = new DriveRouteDrawer(context, map, path, points.get(0), points.get(points.size() - 1), null);
        routeDrawer.setStartEndIconVisible(false);//起终点隐藏
        routeDrawer.setCameraIconVisible(false);//天眼隐藏
        routeDrawer.addToMap();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
