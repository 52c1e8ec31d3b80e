/*
 * Draws a roadbook's nodes as markers on an AMap and tracks which node is selected. The
 * constructor numbers the nodes from 1 into their label, then addToMap creates one marker per
 * node, attaches the node as the marker's object and widens a bounds builder, so the camera fits
 * all nodes unless one is selected. selectPoint later centres the map on a node and swaps icons by
 * flipping each node's expanded flag. getMarkerIcon turns that flag into either the numbered
 * selected icon or a coloured icon carrying the node's name.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melvitra.kcwc.friend.carplay.roadbook.map.MarkerFactory;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 路书地图
 */
public class RoadMapOverlay {
    private AMap map;
    private List<RoadbookDetail.NodeItem> points;
    /**
     * Holds markers in node order. clearMarkers removes them from the map but keeps them in this
     * list; addToMap empties the list before rebuilding it.
     */
    private ArrayList<Marker> markers =new ArrayList<Marker> ();
    /**
     * Stays null until selectPoint is called, and while it is null addToMap fits the camera to all
     * nodes.
     */
    RoadbookDetail.NodeItem selectedPoint;
    /**
     * Created once per overlay, so every addToMap call keeps adding points to the same bounds.
     */
    private LatLngBounds.Builder boundsBuilder;
    private Context context;

    public RoadMapOverlay (Context context,AMap map , List<RoadbookDetail.NodeItem> points){
        this.map = map;
        this.points = points;
        this.context = context;
        boundsBuilder = LatLngBounds.builder();
        // With no nodes, no labels, markers or camera listener are set up.
        if(ListUtils.isListEmpty(points)){
            return;
        }

        // Labels start at 1: three nodes become "1", "2" and "3", and the selected icon shows that
        // text.
        int i =1;
        for (RoadbookDetail.NodeItem point : points) {
            point.label =""+ i++;
        }

        addToMap();

        // Both callbacks are empty, and setting this listener replaces any listener the map
        // already had.
        this.map.setOnCameraChangeListener(new AMap.OnCameraChangeListener(){
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    /**
     * 清除marker
     */
    public void clearMarkers() {
        if (markers == null || markers.size() == 0)
            return;

        for (Marker marker : markers) {
            marker.remove();
        }
    }

    public void selectPoint(RoadbookDetail.NodeItem point){
        selectedPoint = point;
        //移动地图位置
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(ToastUtil.parseDouble(point.latitude,0.0),ToastUtil.parseDouble(point.longitude,0.0))));

       //修改marker外观
        for (Marker marker : markers) {

            // This relies on addToMap having stored each node as its marker's object; the node is
            // matched by reference, not by equality.
            RoadbookDetail.NodeItem nodeItem = (RoadbookDetail.NodeItem)marker.getObject();
            boolean select = nodeItem == point;
            //修改点种状态
            if(select!=nodeItem.expanded){
                nodeItem.expanded = select;
                marker.setIcon(getMarkerIcon(nodeItem));
            }
            ToastUtil.log("RoadMapOverLay",nodeItem.name,marker.isVisible());
        }
    }

    public void  addToMap(){

        ToastUtil.log("RimMapActivity   addToMap  ");
        markers.clear();

        // An exception stops the loop, but markers and bounds added before it remain, and the
        // camera step below still runs.
        try {

            for (RoadbookDetail.NodeItem item : points) {
                MarkerOptions ops = createMarkerOptions(item);
                Marker marker = map.addMarker(ops);
                marker.setObject(item);
                markers.add(marker);
                // Coordinates are parsed with 0.0 given as the fallback value.
                LatLng point = new LatLng(ToastUtil.parseDouble(item.latitude,0.0),ToastUtil.parseDouble(item.longitude,0.0));
                boundsBuilder.include(point);
            }
        } catch (Throwable throwable) {
            ToastUtil.log("RimMapActivity addToMap error   ",throwable.getMessage());
            throwable.printStackTrace();
        }

        //如果没有特别指出marker,则根据marker范围，缩放地图
        if(selectedPoint == null) {
           // The second argument is the padding in pixels kept around the bounds.
           map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
        }

    }

    private MarkerOptions createMarkerOptions(RoadbookDetail.NodeItem item){
        LatLng point = new LatLng(ToastUtil.parseDouble(item.latitude,0.0),ToastUtil.parseDouble(item.longitude,0.0));
        MarkerOptions ops = new MarkerOptions();
        BitmapDescriptor icon = getMarkerIcon(item);
        ops.position(point).icon(icon).perspective(true);
        return ops;
    }

    private BitmapDescriptor getMarkerIcon(RoadbookDetail.NodeItem item) {
        BitmapDescriptor icon;
        if(item.expanded){
            icon = MarkerFactory.createSelectMarker(context,item.label);
        }else{
            icon = MarkerFactory.createColoredMarker(context,item.name,item.color);
        }
        return icon;
    }
}
