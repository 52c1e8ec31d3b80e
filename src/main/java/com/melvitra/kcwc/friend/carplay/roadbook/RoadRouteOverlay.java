/*
 * Draws a driving route through a list of map nodes on an AMap map and, on request, a numbered
 * marker for each node. The constructor turns the nodes into LatLonPoints. It uses the first point
 * as origin, the last as destination and any in between as pass points, then starts an
 * asynchronous drive-route search. onDriveRouteSearched later draws the first returned path with
 * DriveRouteDrawer. addMarkers and zoomToBounds share boundsBuilder: each marker adds its position
 * to it, so zoomToBounds frames the markers only after addMarkers has run, and clearMarkers
 * empties it again.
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
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MapNodesModel.DataModel;
import com.melvitra.kcwc.view.mapview.DriveRouteDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线、标点
 */
public class RoadRouteOverlay implements OnRouteSearchListener {
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Filled with marker positions by createMarkerOptions and replaced by an empty builder in
     * clearMarkers.
     */
    private LatLngBounds.Builder boundsBuilder;
    private RouteSearch routeSearch;
    private List<DataModel> nodes;//资源点集合
    private Context context;
    private Resources resources;
    private AMap map;

    private int nodeCount;

    /**
     * Route coordinates in node order. Index 0 is the origin and the last index is the
     * destination, both in the search query and in the drawer.
     */
    private ArrayList<LatLonPoint> routePoints = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context
     * @param aMap                   地图对象
     * @param routeNodes           路线点
     */
    public RoadRouteOverlay(Context context, AMap aMap, List<DataModel> routeNodes) {
        this.map = aMap;
        this.nodes = routeNodes;
        // routeNodes must be non-empty, because routePoints.get(0) below throws
        // IndexOutOfBoundsException on an empty list. With a single node, origin and destination
        // are the same point.
        nodeCount = routeNodes.size();
        this.context = context;
        resources = context.getResources();
        boundsBuilder = LatLngBounds.builder();
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        collectRoutePoints(routeNodes);
        int driveMode = RouteSearch.DRIVING_SINGLE_DEFAULT;
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                routePoints.get(0),
                routePoints.get(routePoints.size()-1));
        List<LatLonPoint> passPoints = null;
        // Pass points are only the interior nodes: for 5 nodes, subList(1, 4) gives the nodes at
        // indexes 1 to 3. With two or fewer nodes, passPoints stays null. The subList is a view
        // backed by routePoints.
        if (routePoints.size() > 2) {
            passPoints = routePoints.subList(1, routePoints.size() - 1);
        }

        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, driveMode, passPoints, null, "");
        // The result arrives later through onDriveRouteSearched, because this object registered
        // itself as the search listener above.
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

    }

    /**
     * 收集路线点坐标
     */
    private void collectRoutePoints(List<DataModel> nodes) {
        LatLonPoint latLonPoint = null;
        for (DataModel node :
                nodes) {
            // Coordinates come from the string getters through Double.parseDouble. A non-numeric
            // value throws NumberFormatException and a null one throws NullPointerException,
            // either of which aborts the constructor.
            latLonPoint = new LatLonPoint(Double.parseDouble(node.getLatitude()),Double.parseDouble(node.getLongitude()));
            routePoints.add(latLonPoint);
        }
    }


    /**
     * 删除掉所有的标记
     */
    public void clearMarkers() {
        for (Marker mker : markers) {
            mker.remove();
        }
        markers.clear();
        boundsBuilder = LatLngBounds.builder();
    }

    /**
     * 添加标记
     */
    public void addMarkers() {
        // A failure while building or adding any marker is caught and printed. Markers added
        // before it stay on the map and in the list, and the rest are skipped.
        try {
            for (int i = 0; i < nodes.size(); i++) {
                MarkerOptions markerOptions = this.createMarkerOptions(i);

                Marker marker = map.addMarker(markerOptions);
                // The node index is stored as the marker's object, so a marker can be mapped back
                // to its position in nodes.
                marker.setObject(Integer.valueOf(i));
                this.markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造MarkerOptions
     */
    private MarkerOptions createMarkerOptions(int i) {
        MarkerOptions options = null;
        LatLng mPosition = new LatLng(nodes.get(i).latitude, nodes.get(i).longitude);
        boundsBuilder.include(mPosition);
        options = new MarkerOptions();
        options.position(mPosition).icon(
                createMarkerIcon(i)).perspective(true);

        return options;
    }

    /**
     * 构造标记图标
     */
    private BitmapDescriptor createMarkerIcon(int pos) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.marker_pos_tripmap,null,false);
        TextView posTv = (TextView) contentView.findViewById(R.id.name);
        RelativeLayout posBgLayout = (RelativeLayout) contentView.findViewById(R.id.currentPosLayout);
        // Labels are 1-based, so the node at index 0 shows "1". Every marker uses the same
        // background drawable.
        int count = pos+1;
        posTv.setText(count+"");

        int bgRes = R.drawable.amap_marker_away_start;

        posBgLayout.setBackgroundResource(bgRes);
        return BitmapDescriptorFactory.fromView(contentView);
    }

    /**
     * 显示所有路线点
     */
    public void zoomToBounds() {
        // The bounds contain only the positions included by createMarkerOptions since the last
        // clearMarkers. 200 is the padding argument passed to newLatLngBounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 表示搜索成功
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {

                    DrivePath  mDrivePath = result.getPaths().get(0);
                    DriveRouteDrawer drawer = new DriveRouteDrawer(context, map, mDrivePath,
                            routePoints.get(0), routePoints.get(routePoints.size()-1), null);
                    drawer.setNodeIconVisibility(false);
                    drawer.setColorfulLine(false);
                    drawer.addToMap();

            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
