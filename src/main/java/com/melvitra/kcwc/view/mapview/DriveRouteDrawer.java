/*
 * Turns a DrivePath into map overlays when addToMap runs. It draws one polyline, then a marker at
 * each step's first point, one at each through point, and the start and end markers. The setters
 * only change flags that addToMap reads, so they matter only when called before it. Each addToMap
 * call adds a new set of overlays, and nothing is removed from the map here.
 */
package com.melvitra.kcwc.view.mapview;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route found by the route search on a map: the line of its steps (coloured by
 * the traffic state of each stretch, or in one colour), start and end markers, a small marker at
 * the start of each step and a marker at each through point.
 */
public class DriveRouteDrawer {

    /**
     * ARGB colours. COLOR_ROUTE is used for the plain line, for unknown traffic states and for
     * steps without traffic data.
     */
    private static final int COLOR_ROUTE = 0xFF2A8CF0;
    private static final int COLOR_SMOOTH = 0xFF4CC35A;
    private static final int COLOR_SLOW = 0xFFF5C21B;
    private static final int COLOR_JAM = 0xFFE8453C;
    private static final int COLOR_SEVERE_JAM = 0xFF9B1C1C;

    /**
     * Route inputs, fixed at construction. start, end and throughPoints may each be null; a null
     * one is then skipped.
     */
    private final AMap map;
    private final DrivePath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;

    /**
     * All drawing flags start true, so every overlay is drawn unless it is turned off before
     * addToMap.
     */
    private boolean startEndIconVisible = true;
    /** The route search gives no traffic-camera positions, so there are none to draw either way. */
    private boolean cameraIconVisible = true;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    /**
     * Pixel width used when no Context is given. With a Context it becomes 6 dp, which is 18 px at
     * density 3.
     */
    private float lineWidth = 18f;


    public DriveRouteDrawer(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                            List<LatLonPoint> throughPoints) {
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
        if (context != null) {
            lineWidth = 6 * context.getResources().getDisplayMetrics().density;
        }
    }

    public void setStartEndIconVisible(boolean visible) {
        startEndIconVisible = visible;
    }

    public void setCameraIconVisible(boolean visible) {
        cameraIconVisible = visible;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setColorfulLine(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // Without a map or a path nothing is drawn, not even the start and end markers.
        if (map == null || path == null) {
            return;
        }
        List<DriveStep> steps = path.getSteps();
        // A path with no step list still gets through-point and start/end markers.
        if (steps != null) {
            if (colorfulLine) {
                addTrafficLine(steps);
            } else {
                addPlainLine(steps);
            }
            if (nodeIconVisible) {
                for (DriveStep step : steps) {
                    List<LatLonPoint> line = step.getPolyline();
                    // Steps with no points get no node marker. Each marker sits on the step's
                    // first point, carries its instruction as title and is centred by anchor(0.5,
                    // 0.5).
                    if (line == null || line.isEmpty()) {
                        continue;
                    }
                    map.addMarker(new MarkerOptions()
                            .position(toLatLng(line.get(0)))
                            .title(step.getInstruction())
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                }
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                map.addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            }
        }
        // Start and end get titled markers only while startEndIconVisible is set.
        if (startEndIconVisible) {
            if (start != null) {
                map.addMarker(new MarkerOptions().position(toLatLng(start)).title("起点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            }
            if (end != null) {
                map.addMarker(new MarkerOptions().position(toLatLng(end)).title("终点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            }
        }
    }

    /**
     * A single-colour line that runs through start, every step point and end, so it joins the
     * searched points to the first and last step points.
     */
    private void addPlainLine(List<DriveStep> steps) {
        List<LatLng> points = new ArrayList<>();
        if (start != null) {
            points.add(toLatLng(start));
        }
        for (DriveStep step : steps) {
            if (step.getPolyline() != null) {
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (end != null) {
            points.add(toLatLng(end));
        }
        map.addPolyline(new PolylineOptions().addAll(points).width(lineWidth).color(COLOR_ROUTE));
    }

    /** One colour per point of the line: that of the traffic stretch the point begins. */
    private void addTrafficLine(List<DriveStep> steps) {
        // Unlike the plain line, this one leaves out start and end.
        List<LatLng> points = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (DriveStep step : steps) {
            List<TMC> tmcs = step.getTMCs();
            // When a step has traffic stretches, their polylines replace the step's own; otherwise
            // the step's points are drawn in COLOR_ROUTE.
            if (tmcs != null && !tmcs.isEmpty()) {
                for (TMC tmc : tmcs) {
                    int color = trafficColor(tmc.getStatus());
                    // A stretch with no polyline adds nothing.
                    if (tmc.getPolyline() == null) {
                        continue;
                    }
                    for (LatLonPoint point : tmc.getPolyline()) {
                        points.add(toLatLng(point));
                        // colors stays parallel to points, one entry per point, as colorValues
                        // reads them. Example: a smooth stretch of 3 points and a jammed one of 2
                        // give [SMOOTH, SMOOTH, SMOOTH, JAM, JAM].
                        colors.add(color);
                    }
                }
            } else if (step.getPolyline() != null) {
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                    colors.add(COLOR_ROUTE);
                }
            }
        }
        // If no step supplies a point, no line is added.
        if (points.isEmpty()) {
            return;
        }
        map.addPolyline(new PolylineOptions().addAll(points).width(lineWidth).colorValues(colors));
    }

    /**
     * Exact match on the four status strings; any other value, null included, gives COLOR_ROUTE.
     */
    private static int trafficColor(String status) {
        if ("畅通".equals(status)) {
            return COLOR_SMOOTH;
        }
        if ("缓行".equals(status)) {
            return COLOR_SLOW;
        }
        if ("拥堵".equals(status)) {
            return COLOR_JAM;
        }
        if ("严重拥堵".equals(status)) {
            return COLOR_SEVERE_JAM;
        }
        return COLOR_ROUTE;
    }

    /**
     * point must not be null.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
