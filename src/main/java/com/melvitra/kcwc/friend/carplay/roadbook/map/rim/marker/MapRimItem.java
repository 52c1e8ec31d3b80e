/*
 * Drives the nearby-shop map: a location dot, one marker per shop, a scale label that follows the
 * zoom, and address geocoding. showShops is the main entry: it stores the center, clears old
 * markers, starts adding new ones one at a time, and moves the camera. Clicking a shop marker
 * opens that shop. Touches and geocode results reach the owner only through the callbacks set with
 * setTouchCallback and setGeocodeCallback. The scale label updates only after setBinding has
 * supplied the views.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ActivityRimMapBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.MarkerFactory;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.ShopInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 周边商家地图：定位、地址搜索与商家标记
 */
public class MapRimItem {
    private AMap aMap;

    MapView mapView;
    Context context;
    SuccessCallback<MotionEvent> touchCallback;
    /**
     * Every marker this class has added, so clearMarkers can remove them; only the main-thread
     * subscriber appends to it.
     */
    private final ArrayList<Marker> markers  = new ArrayList();
    /**
     * Subscription of the timed marker-adding stream; disposing it stops shops not yet drawn.
     */
    private Disposable addDisposable;

    ActivityRimMapBinding binding;
    MyLocationStyle locationStyle;
    public  MapRimItem(MapView mapView)   {
        this.mapView = mapView;
        this.context = mapView.getContext();
        this.aMap = mapView.getMap();
        // Only markers carrying a ShopInfo object, which addMarkers attaches, are handled;
        // returning false leaves other clicks to the map's default behavior.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker == null || !(marker.getObject() instanceof ShopInfo)) {
                    return  false;
                }
                int shopId = ToastUtil.toInt(( (ShopInfo)marker.getObject() ).shopId);
                // A negative parsed id is treated as unusable, so no shop page opens.
                if (shopId < 0) {
                    return  false;
                }
                GotoModuleUtils.openShop(context,  shopId);
                return true;
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (touchCallback != null) {
                    touchCallback.onSuccess(motionEvent);
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                updateScaleText();
                ToastUtil.log("DrawMapHolder", aMap.getScalePerPixel(), cameraPosition.zoom);
            }

        });
        initLocation();
    }

    public MapRimItem setTouchCallback(SuccessCallback<MotionEvent> touchCallback) {
        this.touchCallback = touchCallback;
        return  this;
    }

    /**
     * Converts the map's meters-per-pixel into the distance spanned by the scale icon: 2.5 m/px
     * across an 80 px icon gives 200, shown as 200m; 31.25 m/px gives 2500, which integer division
     * shows as 2km.
     */
    private void updateScaleText() {
        if(binding == null)  return;
        int distance = (int)( aMap.getScalePerPixel() * binding.biliIcon.getWidth());
        if (distance < 1000) {
            ViewUtil.setTextShow(binding.biliText, distance + "m");
        } else {
            ViewUtil.setTextShow(binding.biliText, distance / 1000 + "km");
        }

    }

    LatLng center;
    public  MapRimItem setBinding(ActivityRimMapBinding binding) {
        this.binding = binding;
        updateScaleText();
        return  this;
    }
    public  void initLocation() {

        // The style is built once and reused if initLocation runs again; the dot refreshes every
        // 2000 ms.
        if(this.locationStyle == null)   {
            locationStyle = new MyLocationStyle();   //初始化定位蓝点样式类
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_zb55_dw2x);

            locationStyle.myLocationType(  MyLocationStyle.LOCATION_TYPE_LOCATE );
            locationStyle.myLocationIcon(icon);
            locationStyle.showMyLocation(true);
            locationStyle.interval(2000);
        }

        //设置定位蓝点的Style
        aMap.setMyLocationStyle(locationStyle);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * Order matters: the center must be stored before moveToCenter reads it. Clearing also cancels
     * any pending add stream before the new batch starts.
     */
    public void showShops(List<ShopInfo> shops, LatLng latLng ) {
        ToastUtil.log("RimMapActivity latLng", latLng);
        this.center = latLng;
        clearMarkers();
        addMarkers(shops);
        moveToCenter();

    }

    public void  moveToCenter() {
        // The zoom level is fixed at 12; the center is whatever showShops last stored.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 12));
    }
    GeocodeSearch geocodeSearch;
    SuccessCallback<LatLonPoint> geocodeCallback;
    public void searchAddress(String address)  {
        ToastUtil.log("RimMapActivity search", address);
        // Nothing is searched until setGeocodeCallback has been called, since the results would
        // have nowhere to go.
        if(geocodeCallback == null)  return;

        if(geocodeSearch == null) {
            geocodeSearch= new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    ToastUtil.log("RimMapActivity onRegeocodeSearched", regeocodeResult, i);

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    ToastUtil.log("RimMapActivity onGeocodeSearched", geocodeResult, i);

                    // Failed searches are dropped silently; only the success code reaches
                    // handleGeocodeResult.
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        return;
                    }
                    handleGeocodeResult(geocodeResult);

                }
            });
        }
        // The city stays null unless AppConfig.useFixedCity() asks for a fixed one.
        String city = null;
        if( AppConfig.useFixedCity()) {
            city = "010";
        }
        GeocodeQuery query = new GeocodeQuery( address, city );

        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Runs from the geocode listener after a success code; a null result or empty list shows a
     * toast instead of calling back.
     */
    private void handleGeocodeResult(GeocodeResult geocodeResult) {
        List<GeocodeAddress> addressList = null;
        if(geocodeResult != null) {
            addressList =geocodeResult.getGeocodeAddressList();
        }
        if(ListUtils.isEmpty(addressList))   {
            ToastUtil.showToast(context, "什么都没有搜到，换个地方试试");
            return;
        }

        for (GeocodeAddress item: addressList) {
            LatLonPoint latLonPoint = item.getLatLonPoint();
            ToastUtil.log("RimMapActivity ", item);

        }
        // Only the first match is passed on; the loop above just logs every candidate.
        geocodeCallback.onSuccess(  addressList.get(0).getLatLonPoint() );

    }

    public MapRimItem setGeocodeCallback(SuccessCallback<LatLonPoint> geocodeCallback) {
        this.geocodeCallback = geocodeCallback;
        return  this;
    }

    /**
     * 依次添加商家标记
     *
     */
    @SuppressLint("CheckResult")
    public void   addMarkers(List<ShopInfo> list ) {
        // An empty or missing list adds nothing and leaves addDisposable as it was.
        if (ListUtils.isEmpty(list))  return;

        Observable<ShopInfo> source = Observable.fromIterable(list);
        // Zipping each shop with a tick from this interval releases one shop every DELAY_MS: the
        // first marker appears after 200 ms, and ten shops take about 2 s. The zip ends when the
        // list runs out.
        Observable<Long> durationSource = Observable.interval(DELAY_MS, TimeUnit.MILLISECONDS);
        addDisposable = Observable.zip(source, durationSource, new io.reactivex.functions.BiFunction<ShopInfo, Long, ShopInfo>() {
            @Override
            public ShopInfo apply(ShopInfo shopInfo, Long aLong) {
                return shopInfo;
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()). subscribe(new Consumer() {
            @Override
            public void accept(Object item) throws Exception {
                addMarker( (ShopInfo) item);
            }

            // Runs on the main thread because of observeOn; the shop is attached to the marker so
            // the click listener can recover it.
            private void addMarker(ShopInfo item) throws Exception {
                MarkerOptions options = createMarkerOptions(item);
                Marker marker = aMap.addMarker(options);

                marker.setObject(item);
                markers.add(marker);
            }
        });

    }
    public static final int DELAY_MS = 200;


    /**
     * Stops any pending marker additions, removes every tracked marker from the map and empties the list.
     */
    public void clearMarkers() {
        // Disposing first stops the stream, so no new marker is added after the removal below.
        if (addDisposable != null) {
            addDisposable.dispose();
            addDisposable = null;
        }
        for (Marker item:markers) {
            item.remove();
        }
        markers.clear();
    }

    private MarkerOptions createMarkerOptions(ShopInfo typeBean) {
        // The icon is drawn from the shop's name and color.
        LatLng marker1 = new LatLng(ToastUtil.toDouble(typeBean.latitude, 0.0), ToastUtil.toDouble(typeBean.longitude, 0.0));//构造一个经纬度
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(marker1).icon(MarkerFactory.createColoredMarker(context, (typeBean.name), typeBean.color))
                .perspective(true);

return  markOptions;
    }


}
