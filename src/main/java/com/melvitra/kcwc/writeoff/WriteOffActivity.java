/*
 * Shows an AMap map whose "my location" layer gets its fixes from this activity, which acts as the
 * map's LocationSource. Turning on the layer in initMap makes the map call activate(), which
 * builds a single-shot, high-accuracy AMapLocationClient. That client reports back through
 * onLocationChanged, which draws the location dot and centres the camera. deactivate() and
 * onDestroy release the client. Lifecycle callbacks are forwarded to the MapView, and markers get
 * custom info-window contents that open a navigation popup when tapped.
 */
package com.melvitra.kcwc.writeoff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.ActivityWriteOffBinding;
import com.melvitra.kcwc.databinding.ViewWriteOffInfoBinding;
import com.melvitra.kcwc.view.MapNavPopWindow;

/**
 * 核销页面（地图定位）
 */
public class WriteOffActivity extends AppCompatActivity implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource {
    private ActivityWriteOffBinding binding;
    private AMap aMap;

    private Marker marker;
    private ProgressDialog progressDialog = null;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private LocationSource.OnLocationChangedListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_off);
        // The MapView has to receive onCreate with the saved state before getMap() is used;
        // onResume, onPause, onSaveInstanceState and onDestroy below forward to it in the same
        // way.
        binding.map.onCreate(savedInstanceState);

        //初始化地图控制器对象
        if (aMap == null) {
            aMap = binding.map.getMap();
            initMap();
        }

        binding.ivBack.setOnClickListener(v -> onBackClicked(v));
        binding.tvRecord.setOnClickListener(v -> onNoOpClicked(v));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private static void onNoOpClicked(View view) {
    }

    private void initMap() {

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件

        // With this activity as the location source, the map calls activate() when it needs fixes
        // and deactivate() when it stops, so no location client is created here.
        aMap.setLocationSource(this);// 设置定位监听

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // LOCATION_TYPE_LOCATE locates and moves the view to the fix, which matches the
        // single-shot client set up in activate().
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
        // The client is null if activate() never ran or deactivate() already destroyed it and
        // cleared the field.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * 显示进度框
     */
    public void showProgress() {
        // One dialog is created lazily and reused, and its style, cancelability and message are
        // reapplied on each show.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Being cancelable lets the back key close the dialog; a later dismissProgress() call
        // still works on it.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 在指定位置添加marker
     */
    private void addMarkerAt (LatLng point) {
        MarkerOptions markerOptions = new MarkerOptions();
        // 设置MarkerOptions对象
        markerOptions.position(point);
        // Anchoring at (0.5, 0.5) centres the icon on the point instead of using the icon's
        // bottom-centre.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_marker_away));

        // Only the newest marker is kept in this field; markers added earlier stay on the map but
        // lose their reference here.
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        //改变可视区域为指定位置
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(point, 16);
        aMap.moveCamera(update);
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated each time the map asks for the contents, with no parent attached.
        ViewWriteOffInfoBinding writeOffInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_write_off_info, null, false);
        // The marker's title fills snippetText and its snippet fills titleText.
        writeOffInfoBinding.snippetText.setText(marker.getTitle());
        writeOffInfoBinding.titleText.setText(marker.getSnippet());

        View navView=writeOffInfoBinding.getRoot().findViewById(R.id.navLayout);
        // Tapping the navigation area opens a MapNavPopWindow over this activity, with a click
        // listener that switches on the tapped view's id.
        navView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavPopWindow mapNavPopWindow  =new MapNavPopWindow(WriteOffActivity.this);
                mapNavPopWindow.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.aMap:

                                break;
                        }
                    }
                });
                mapNavPopWindow.show(WriteOffActivity.this);
            }
        });

        return writeOffInfoBinding.getRoot();
    }

    /**
     * 返回null，使用默认的infowindow边框
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here makes the map fall back to getInfoContents for the inner view.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place, such as showing
        // the info window.
        return false;
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, WriteOffActivity.class);
        context.startActivity(intent);
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("WriteOffActivity", "onLocationChanged");

        // Once deactivate() has cleared locationListener, any late callback is ignored.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Passing the fix to the map's listener is what draws the location layer at that
                // point.
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                LatLng position = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                // Zoom 16 matches the zoom addMarkerAt uses.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
                Log.e("WriteOffActivity", position.toString());
            } else {
                // A non-zero error code is only logged as code plus info, and the user sees
                // nothing.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("WriteOffActivity", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every activation, but a client is built only when none
        // exists.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // One-shot mode delivers a single fix, so the camera is recentred once per activation.
            locationOption.setOnceLocation(true);
            // 设置定位参数
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            // The client is destroyed and the field cleared so that the next activate() builds a
            // fresh one.
            locationClient.onDestroy();
        }
        locationClient = null;
    }

}
