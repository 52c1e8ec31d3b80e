/*
 * Shows a map centred on the user's location with a bottom sheet holding a tabbed pager. The
 * activity registers itself as the map's location source: when the map calls activate,
 * startLocation creates a location client that reports every 30 seconds to onLocationChanged,
 * which forwards each successful fix to the map and zooms to level 14. The map's own location
 * updates go to onMyLocationChange, which stores the position and keeps the camera on it until the
 * user first touches the map. Pausing the activity deactivates and destroys the location client,
 * and the map view receives the activity's lifecycle calls.
 */
package com.melvitra.kcwc.amap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.model.MyLocationStyle;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.MapNearbyBinding;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近
 */


public class CommonMapActivity extends DbActivity<MapNearbyBinding> implements View.OnClickListener, AMapLocationListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, LocationSource {

    /**
     * Built in findTitleViews from the fragment list and the tab titles.
     */
    CommonPageAdapter pageAdapter;

    /**
     * Loaded from a string array resource; its length sets how many custom tabs are built.
     */
    String[] tabTitles;
    /**
     * Stays null until the first onMyLocationChange, so the locate button does nothing before a
     * fix arrives.
     */
    LatLng currentLatLng;
    /**
     * Taken from contentLayout in findTitleViews; onClick uses it, so that click must not come
     * before initViews has run.
     */
    BottomSheetBehavior bottomSheetBehavior;
    List<Fragment> fragments = new ArrayList<>();

    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; fixes are passed to it so the map draws the
     * location marker.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily by startLocation and set back to null by deactivate.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationClientOption = null;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_commom_map_nearby;
    }

    /**
     * Starts this activity with a plain intent carrying no extras.
     */
    public static void initScreenSize(Context context) {
        Intent mIntent = new Intent(context, CommonMapActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTransparentStatusBar();
        setContentFitsSystemWindows(true);
        setTouchToHideKeyboard(true);


        // The map view must get onCreate with the saved state before getMap, and aMap must exist
        // before initMap below uses it.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();

        binding.closeButton.setOnClickListener(this);
        binding.tipText.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        this.initMap();

        findTitleViews();

    }

    @Override
    public void onClick(View v) {

        // Clicks on views whose ids match neither case do nothing here.
        switch (v.getId()) {

            case R.id.map_do_location:
                if (currentLatLng != null)
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                break;

            case R.id.bottom_top_action:

                // Expanded goes to collapsed; any other state, such as collapsed or hidden, goes
                // to expanded.
                bottomSheetBehavior.setState((bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);

                break;

        }
    }

    private void findTitleViews() {

        tabTitles = resources.getStringArray(R.array.common_map_bottom_tab);
        // Cleared first so a second call does not double the pages.
        fragments.clear();

        // Ten empty Fragment instances, one per pager page, given to the adapter together with the
        // titles.
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());

        pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments,
                tabTitles);
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);

        // Keeps the tab selection following the pager when the user swipes.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Drops the tabs that setupWithViewPager created and rebuilds one custom tab per title, so
        // tabs come from tabTitles rather than from the adapter.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View tabview = LayoutInflater.from(this)
                    .inflate(R.layout.tabview_favourite, null, false);
            // The cast requires the root of tabview_favourite to be a TextView; updateTabStyle
            // later finds it by the favourite_tab id, which findViewById matches on the view
            // itself.
            TextView tv = (TextView) tabview;

            tv.setText(tabTitles[i]);

            tab.setCustomView(tv);
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Styles the tab already selected when the tabs were built, since the selection listener
        // was added afterwards.
        updateTabStyle(binding.tabLayout.getTabAt(
                binding.tabLayout.getSelectedTabPosition()), true);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout);
        // The callback only logs each state change; no other behaviour depends on it.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING");
                        break;

                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING");
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED");
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED");
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


    }

    /***
     * 更新tab文字样式
     *
     * @param tab
     * @param selected
     */

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {

        // Selected tabs get the darker colour and the bold text style, unselected tabs the lighter
        // colour and the normal style.
        if (selected) {
            View view = tab.getCustomView();
            TextView tv = (TextView) view
                    .findViewById(R.id.favourite_tab);
            tv.setTextColor(resources.getColor(R.color.tv_333333));
            tv.setTextAppearance(context, R.style.TabTextBoldStyle);

        } else {
            View view = tab.getCustomView();
            TextView tv = (TextView) view
                    .findViewById(R.id.favourite_tab);
            tv.setTextColor(resources.getColor(R.color.tv_666666));
            tv.setTextAppearance(context, R.style.TabTextNormalStyle);
        }


    }


    private void initMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Registering this activity as the location source before enabling the location layer
        // below makes the map call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);

        View bitmap = this.getLayoutInflater().inflate(R.layout.map_location, null);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(bitmap));
        // A fully transparent stroke and fill, with zero stroke width, hide the accuracy circle so
        // only the custom icon from map_location is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(this);
    }


    /**
     * True until the first touch on the map; nothing shown sets it back to true, so after one
     * touch the camera stops following the user.
     */
    boolean followMyLocation = true;

    @Override
    public void onTouch(MotionEvent motionEvent) {
        followMyLocation = false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        // Kept for the locate button in onClick, even when the camera is no longer following.
        currentLatLng = new LatLng(lat, lng);

        if (followMyLocation) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix; a null location or any other code takes the
        // failure branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            if (locationChangedListener != null) {
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
            if (aMap != null && aMap.isTrafficEnabled()) {
                aMap.setTrafficEnabled(true);
            }
            if (aMap != null) {
                // Runs on every successful fix, so with the 30 second interval the zoom returns to
                // level 14 after each report.
                CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(14.f);
                aMap.moveCamera(mCameraUpdate);
            }

            // The tip text is shown after a successful fix and hidden after a failed one.
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
            if (amapLocation != null) {
                // A failure with a location object shows its error code and message in a toast; a
                // null location only hides the tip.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();

                Toast.makeText(this.context, errText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 激活定位
     */


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

        // The listener must be stored before the client starts, so the first fix can be forwarded
        // to the map.
        this.locationChangedListener = onLocationChangedListener;
        this.startLocation();
    }

    /**
     * 停止定位
     */

    @Override
    public void deactivate() {
        // Stops and destroys the client and sets it to null, so the next activate builds a fresh
        // one.
        this.locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    private void startLocation() {
        // Does nothing while a client exists, so repeated activate calls never create a second
        // client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this.context);
            locationClientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClientOption.setNeedAddress(true);// 设置需要地址信息

            locationClient.setLocationOption(locationClientOption);
            locationClientOption.setOnceLocation(false);
            // 设置定位间隔,单位毫秒
            locationClientOption.setInterval(30000);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Forwards the saved state to the map view so it can restore itself in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Because onPause already ran deactivate, the client is null here unless activate started
        // a new one in between.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against a binding or map view that was never created before forwarding the
        // destroy.
        if (binding != null && binding.mapView != null) {
            binding.mapView.onDestroy();
        }

        if (locationClient != null) {
            locationClient.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // Stops location reporting whenever the activity is paused, after the map view is paused.
        this.deactivate();
    }

    /**
     * Leaves the title bar controls untouched; the screen has its own close button.
     */
    @Override
    protected void setupTitleBar(ImageButton leftBtn, FunctionView rightBtn, TextView titleTv) {

    }
}
