/*
 * Runs the screen where a user waits for dealer quotes on one order. It shows the user's position
 * and the dealer orgs on a map, opens a detail panel when an org is tapped, and offers pop-ups to
 * cancel the order, mute quotes or start navigation in an external map app. onCreate reads the
 * order point and id from the intent, attaches three presenters and asks for the org list and the
 * newest price. The presenters answer through showOrgList, showTitle, showNewPrice, showNewSaler
 * and cancelSuccess. orgList, selectedOrg and newPriceModel are filled by those callbacks and
 * later read by the marker listener, onActivityResult and onClick.
 */
package com.melvitra.kcwc.seecar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.NewPriceModel;
import com.melvitra.kcwc.mvp.model.WaittingPriceModel;
import com.melvitra.kcwc.mvp.presenter.LoopSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.SeecarClosePresenter;
import com.melvitra.kcwc.mvp.presenter.WaittingPricePresenter;
import com.melvitra.kcwc.mvp.view.LoopSalerPresenterView;
import com.melvitra.kcwc.mvp.view.SeecarClosePresenterView;
import com.melvitra.kcwc.mvp.view.WaittingPriceView;
import com.melvitra.kcwc.util.SensorEventHelper;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MapNavPopWindow;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.OverlapLinearLayoutManager;
import com.melvitra.kcwc.view.MorePopupWindow;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AMapLocationListener to receive positions from the location client, and
 * LocationSource so the map's location layer can start and stop that client through activate and
 * deactivate. The three view interfaces are the callbacks its presenters deliver results to.
 */
public class WaittingPriceActivity extends BaseActivity implements AMapLocationListener,
        LocationSource, LoopSalerPresenterView, SeecarClosePresenterView, WaittingPriceView {

    public static final String MY_LOCATION_KEY = "mylocation";
    private static final String ORG_LIST_KEY = "orglist";
    private TextView orgAddressTv;
    private Intent intent;
    private AMap aMap;
    private ImageView inColorIv, outColorIv;// 头部标题中的颜色
    private TextView titleNameTv;// 标题的title
    private MapView aMapView;
    private SensorEventHelper mSensorHelper;
    private Marker mLocMarker;// 定位搜到时的蓝色点。
    private double latitude;
    private double longitude;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    /**
     * Set true on the first successful location result after a resume, so the location marker is
     * added once; onPause resets it so the next result adds the marker again.
     */
    private boolean located;// 是否定位成功
    private OrgMarkerOverlay orgMarkerOverlay;

    /**
     * The list passed in by showOrgList. A position in it matches the marker built at the same
     * index, the "index + 1" number shown in the panel and the "index" extra read in
     * onActivityResult.
     */
    private ArrayList<WaittingPriceModel.Org> orgList; // 数据源

    private View orgDetailLayout; // org详细信息布局

    private TextView orgTitleTv;// 服务商的名称
    private TextView onlinePersonTv;// 当前服务商的在线人数

    private RecyclerView personRecyclerView; // 商家在线人数列表
    private WaittingPriceModel.Org selectedOrg;// 当前选中的商家
    private String tel;// 商家的电话号码
    private SeecarClosePresenter seecarClosePresenter;
    /**
     * Origin of the order; its coordinates are sent with the first org request and seed
     * latitude/longitude until a location result replaces them.
     */
    private PlacePoint placePoint;// 订单的起始点
    private WaittingPricePresenter waittingPricePresenter;
    /**
     * Stays null until the first successful location result; only the route-style navigation
     * branch in onClick reads it, as the route start.
     */
    private LatLng currentLatLng;// 当前定位的位置
    private NewPriceReceiver newPriceReceiver;
    private LoopSalerPresenter loopPresenter;
    private View newcomeLayout;
    private MapNavPopWindow navPopWindow;
    private UiSettings uiSettings;
    private ArrayList<WaittingPriceModel.Org> placeholderOrgs;
    private KPlayCarApp app;
    private String userToken;
    /**
     * Null until showNewPrice runs; the org-panel click in onClick reads car_id and car_series_id
     * from it.
     */
    private NewPriceModel newPriceModel;

    private final String ORDER_EXTRA_KEY = "order";
    /**
     * While true, the navigation buttons pass only the destination coordinates; when false they
     * ask for a route from currentLatLng to the selected org.
     */
    private boolean useLatLngNav = true;// 使用经纬度做为参数传递给地图应用
    private NotitleContentDialog closePriceDialog;

    /**
     * Filled by titleBarCallback; the popup shows these beans and moreClickListener looks them up
     * again by position.
     */
    private ArrayList<MorePopupwindowBean> moreItems = new ArrayList<>();
    private MorePopupWindow morePopupWindow;
    /**
     * Dispatches on the item's title text rather than its id, so the title set in titleBarCallback
     * and the case label here must stay identical for the cancel dialog to open.
     */
    private MorePopupWindow.MoreClickListener moreClickListener = new MorePopupWindow.MoreClickListener() {
        @Override
        public void moreOnClickListener(int position, MorePopupwindowBean item) {
            String title = moreItems.get(position).title;
            switch (title) {
                case "取消订单":
                    showCancelDialog();
                    break;
            }
        }
    };
    private NotitleContentDialog cancelOrderDialog;// 取消订单 确认对话框

    /**
     * 显示取消订单提示框
     */
    private void showCancelDialog() {
        // The dialog and its listener are built on the first request only and reused afterwards.
        // orderId is read from the field at click time, so a confirmation always uses the current
        // order id.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new NotitleContentDialog(getContext());
            cancelOrderDialog.setContent(" 经销商正火速赶来，\n确认要取消么？");
            cancelOrderDialog.setCancelText("暂不取消");
            cancelOrderDialog.setOkText("确认取消");
            cancelOrderDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                // Sends the cancellation with the user token and orderId; the result comes back
                // through cancelSuccess or cancleFailed.
                @Override
                public void onOk() {
                    // 取消订单
                    waittingPricePresenter.cancelOrderApi(userToken,orderId);
                    cancelOrderDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    cancelOrderDialog.dismiss();
                }
            });
        }
        cancelOrderDialog.show();
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionBtn, TextView titleCenter) {

        // Each call to this callback appends another "cancel order" bean with id 0 to moreItems.
        MorePopupwindowBean moreBean = new MorePopupwindowBean();
        moreBean.title = "取消订单";
        moreBean.id = 0;
        moreItems.add(moreBean);
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on the first tap and then only toggled, so it keeps working
                // with the moreItems list it was given then.
                if (morePopupWindow == null) {
                    morePopupWindow = new MorePopupWindow(WaittingPriceActivity.this, moreItems, moreClickListener);
                }
                morePopupWindow.toggleDropDown(v);
            }
        });
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;
    }

    /**
     * The order of steps matters: userToken, placePoint and orderId must be set before the
     * presenter requests go out, and the views must be bound before any callback can touch them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waittingprice);
        app = (KPlayCarApp) getApplication();
        newPriceReceiver = new NewPriceReceiver();
        seecarClosePresenter = new SeecarClosePresenter();
        seecarClosePresenter.attachView(this);
        // The receiver listens for this action for the whole life of the activity and is
        // unregistered in onDestroy.
        IntentFilter latestIntentFilter = new IntentFilter("com.melvitra.kcwc.waittingpricebr");
        registerReceiver(newPriceReceiver, latestIntentFilter);
        userToken = UserUtil.getToken(getContext());
        intent = getIntent();
        placePoint = (PlacePoint) intent.getParcelableExtra(ORDER_EXTRA_KEY);
        // With no "order" extra, the origin falls back to the coordinates stored on the
        // application object. Double.parseDouble throws if either stored string is null or not
        // numeric.
        if (placePoint == null) {
            placePoint = new PlacePoint();
            placePoint.latLng = new LatLng(Double.parseDouble(app.getLatitude()), Double.parseDouble(app.getLongitude()));
        }

        // orderId defaults to 0 when the "id" extra is missing, and every later presenter call for
        // this order uses that value.
        orderId = intent.getIntExtra("id", 0);
        waittingPricePresenter = new WaittingPricePresenter();
        waittingPricePresenter.attachView(this);
        loopPresenter = new LoopSalerPresenter();
        loopPresenter.attachView(this);
        outColorIv = (ImageView) findViewById(R.id.mylovesaler_outColoriv);
        inColorIv = (ImageView) findViewById(R.id.mylovesaler_inColoriv);
        latitude = placePoint.latLng.latitude;
        longitude = placePoint.latLng.longitude;
        // Coordinates go out as decimal strings built by concatenation; for example, 30.25 becomes
        // "30.25".
        waittingPricePresenter.getWaittingPrice(userToken, orderId, placePoint.latLng.latitude + "",
                placePoint.latLng.longitude + "");
        // The newest-price request runs alongside the org request; its reply reaches showNewPrice,
        // which then starts the saler lookup.
        waittingPricePresenter.getNewPrice(userToken, orderId);
        // The mute confirmation is built up front. Ok posts the close request and the outcome
        // reaches showCloseSuccess or showCloseFailed.
        closePriceDialog = new NotitleContentDialog(getContext());
        closePriceDialog.setContent("确定设置免打扰?");
        closePriceDialog.setListener(new NotitleContentDialog.OkCancelListener() {
            @Override
            public void onOk() {
                seecarClosePresenter.postClosePrice(userToken, orderId);
                closePriceDialog.dismiss();
            }

            @Override
            public void onCancel() {
                closePriceDialog.dismiss();
            }
        });
        initViews();
        initMap(savedInstanceState);
        handler.sendEmptyMessageDelayed(initMessageWhat, 800);

    }

    private void initViews() {
        findViewById(R.id.org_addresslayout).setOnClickListener(this);
        findViewById(R.id.org_titlelayout).setOnClickListener(this);
        orgDetailLayout = findViewById(R.id.waittingprice_orgdetailll);
        orgDetailLayout.setOnClickListener(this);
        orgTitleTv = (TextView) findViewById(R.id.org_title);
        orgAddressTv = (TextView) findViewById(R.id.orgs_addresstv);
        onlinePersonTv = (TextView) findViewById(R.id.waitingpric_onlinePersonTv);
        newcomeLayout = findViewById(R.id.waitingpricer_newcomeLayout);
        backEvent(findViewById(R.id.title_bar_back));
        titleNameTv = (TextView) findViewById(R.id.mylovesaler_titleNametv);
        personRecyclerView = (RecyclerView) findViewById(R.id.waitingpric__personRV);
        // Avatars are laid out horizontally and overlap, with the first one drawn above the last;
        // 0.75f is passed as the layout manager's overlap setting.
        personRecyclerView.setLayoutManager(new OverlapLinearLayoutManager(LinearLayoutManager.HORIZONTAL,
                OverlapLinearLayoutManager.OverlapMode.FIRST_ABOVE_LAST, 0.75f));
    }

    /**
     * 初始化地图相关组件
     *
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        // Ten blank Org objects are built again on each call, after the list is created and
        // cleared.
        placeholderOrgs = new ArrayList<WaittingPriceModel.Org>();

        placeholderOrgs.clear();
        for (int i = 0; i < 10; i++) {
            placeholderOrgs.add(new WaittingPriceModel.Org());
        }

        aMapView = (MapView) findViewById(R.id.waittingprice_map);
        // The MapView needs the activity lifecycle forwarded to it: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy further down.
        aMapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = aMapView.getMap();
            uiSettings = aMap.getUiSettings();
            initMapSettings();
        }
        // The sensor helper registers here and is dropped again in onPause; onResume creates a new
        // one when it is missing.
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 101 carries the chosen position in orgList as "index"; -1
        // (the default) means nothing was chosen. orgList must already hold that position, and the
        // camera then zooms to level 18 on the org.
        if (resultCode == RESULT_OK && requestCode == 101) {
            int position = data.getIntExtra("index", -1);
            if (position >= 0) {
                WaittingPriceModel.Org org = orgList.get(position);
                aMap.moveCamera(
                        CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(org.getmLatLng(), 18)));
                showSelectedOrg(position,org);
            }
        }
    }

    /**
     * 初始化当前地图的配置
     */
    private void initMapSettings() {
        // The navigation popup sends its button clicks to this activity, so the R.id.aMap,
        // R.id.cancel and R.id.baiduMap cases in onClick handle them.
        navPopWindow = new MapNavPopWindow(mContext);
        navPopWindow.setClickListener((View.OnClickListener) this);
        // Registering this activity as the location source makes the map call activate when its
        // location layer turns on and deactivate when it turns off.
        aMap.setLocationSource(this);// 设置定位监听

        uiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        aMap.setOnMarkerClickListener(markerClickListener);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aMap:
                // Both navigation branches read selectedOrg, which showSelectedOrg sets only after
                // an org has been picked. In the coordinate branch the doubles are concatenated
                // into strings.
                if (useLatLngNav) { // 使用 经纬度方式
                    try {
                        ImageUrlUtil.openAmapByLatLng(this, selectedOrg.latitude + "", selectedOrg.longitude + "");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ImageUrlUtil.openAmapRoute(this, selectedOrg.fullName, currentLatLng, selectedOrg.getmLatLng());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cancel:// 点击了取消按钮
                navPopWindow.dismiss();
                break;
            case R.id.baiduMap:// 点击了百度地图 地图
                if (useLatLngNav) {
                    try {
                        ImageUrlUtil.openBaiduMapByLatLng(this, selectedOrg.latitude + "", selectedOrg.longitude + "");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ImageUrlUtil.openBaiduMapRoute(this, selectedOrg.fullName, currentLatLng,
                                selectedOrg.getmLatLng());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // All three org-panel views open the org detail screen with the car id, order id,
            // series id and selected org id. FLAG_ACTIVITY_CLEAR_TOP brings back an existing
            // instance of that screen, closing anything above it, instead of stacking a new one.
            case R.id.org_addresslayout:
            case R.id.org_titlelayout:
            case R.id.waittingprice_orgdetailll:
                Intent intent = new Intent(this, LovecarSalerOrgActivity.class);
                intent.putExtra("id", newPriceModel.car_id);
                intent.putExtra("id2", orderId);
                intent.putExtra("series_id", newPriceModel.car_series_id);
                intent.putExtra("org_id", selectedOrg.id);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // Opens the mute confirmation that was built in onCreate.
            case R.id.mylovercar_nomsg:// 点击了免打扰按钮
                closePriceDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver field is nulled after unregistering, so a second pass through this code
        // skips unregisterReceiver. The location client is destroyed only if deactivate has not
        // already released it.
        super.onDestroy();
        aMapView.onDestroy();
        loopPresenter.detachView();
        seecarClosePresenter.detachView();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (newPriceReceiver != null) {
            unregisterReceiver(newPriceReceiver);
            newPriceReceiver = null;
        }
        waittingPricePresenter.detachView();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        aMapView.onResume();
        // Reuses the helper if onPause has not dropped it. Otherwise it makes a new one and, when
        // a location marker already exists, hands that marker to it.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(this);
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releases the sensor helper and its marker and stops location through deactivate.
        // Clearing located makes the next location result after resuming add the marker again.
        if (mSensorHelper != null) {
            mSensorHelper.unregisterSensorListener();
            mSensorHelper.setCurrentMarker((Marker) null);
            mSensorHelper = null;
        }
        aMapView.onPause();
        deactivate();
        located = false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Location results are ignored while mListener is null, which is the case after
        // deactivate. Error code 0 means success; only the first success in a cycle adds the
        // marker, and every success updates latitude, longitude and currentLatLng.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                LatLng latitudeLatLng = new LatLng(latitude, longitude);
                currentLatLng = latitudeLatLng;

                if (!located) {
                    located = true;
                    addLocationMarker(latitudeLatLng);// 添加定位图标
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }

            } else {
                // The logged text carries the SDK's error code and message, while the user sees a
                // generic prompt to turn location on.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                ToastUtil.show(this, "定位失败,请开启定位功能");
            }
        }
    }

    /**
     * Builds the client only when deactivate has released the previous one. It uses high-accuracy,
     * single-shot mode, and each activation starts one new location request.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);// 单次定位
            mLocationClient.setLocationOption(mLocationOption);
        }
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }

    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a fresh one;
     * clearing mListener makes late results get dropped in onLocationChanged.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 添加蓝色点
     *
     * @param latitudeLatLng
     */
    private void addLocationMarker(LatLng latitudeLatLng) {
        // Removes the previous marker first so the map holds only one location marker. The icon is
        // decoded again on each call and centred on the point by the 0.5f anchor.
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        BitmapDescriptor defaultMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(defaultMarker);
        options.anchor(0.5f, 0.5f);
        options.position(latitudeLatLng);
        mLocMarker = aMap.addMarker(options);

    }

    /**
     * Asks for a new price whenever the activity's broadcast arrives.
     */
    private class NewPriceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The id travels as a string extra. A missing or non-numeric value makes
            // Integer.parseInt throw NumberFormatException, and the broadcast is then dropped. A
            // valid id is used for the request in place of orderId.
            String objectId = intent.getStringExtra("id");
            Logger.debug((Object) ("object_id" + objectId));
            int id;
            try {
                id = Integer.parseInt(objectId);
            } catch (NumberFormatException e) {
                return;
            }
            waittingPricePresenter.getNewPrice(userToken, id);
        }

    }

    @Override
    public void showOrgList(ArrayList<WaittingPriceModel.Org> orgList) {
        // Each org's latitude and longitude strings are parsed into a PoiItem whose id is the org
        // id as text, which lets the marker listener map a tapped marker back to its org.
        this.orgList = orgList;// 商家数据源
        // 数据源
        List<PoiItem> poiItems = new ArrayList<>();
        for (WaittingPriceModel.Org org : orgList) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(org.latitude), Double.parseDouble(org.longitude));
            PoiItem poi = new PoiItem("" + org.id, point, org.fullName, "");
            poiItems.add(poi);
        }

        // Old org markers are removed first, then aMap.clear wipes the rest of the map, the
        // location marker included, which is why that marker is re-added below.
        if (orgMarkerOverlay != null) {
            orgMarkerOverlay.removeMarkers();
        }

        aMap.clear();
        // 显示数据源
        if (poiItems.size() != 0) {
            orgMarkerOverlay = new OrgMarkerOverlay(aMap, poiItems);
        }

        if (orgMarkerOverlay == null) {
            orgMarkerOverlay = new OrgMarkerOverlay(aMap, poiItems);
        }
        orgMarkerOverlay.addMarkers();
        orgMarkerOverlay.zoomToMarkers();

        // Re-adds the location marker at latitude/longitude, which hold the last location result
        // or else the order origin, and hands it back to the sensor helper.
        addLocationMarker(new LatLng(latitude, longitude));
        if (mSensorHelper != null) {
            mSensorHelper.setCurrentMarker(mLocMarker);
        }

        onOrgListChanged(this.orgList);
    }

    /**
     * Draws one marker per PoiItem and moves the camera to fit them. Marker i, poiItems i and the
     * outer orgList i must refer to the same org, because createMarkerIcon reads orgList by the
     * same index.
     */
    private class OrgMarkerOverlay {

        private List<PoiItem> poiItems;
        private ArrayList<Marker> markers = new ArrayList<Marker>();
        private AMap aMap;

        /**
         * 构造函数
         *
         * @param aMap
         * @param poiItems 返回的poi的数据
         */
        public OrgMarkerOverlay(AMap aMap, List<PoiItem> poiItems) {
            this.aMap = aMap;
            this.poiItems = poiItems;
        }

        /**
         * 添加Marker到地图中。
         */
        public void addMarkers() {
            // Each marker stores its PoiItem as its object so the click listener can find it.
            // Anchor (0.5, 0.0) centres the icon horizontally with its top edge on the point.
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker = aMap.addMarker(buildMarkerOptions(i));
                marker.setObject(poiItems.get(i));
                marker.setAnchor(0.5f, 0.0f);
                markers.add(marker);
            }
        }

        /**
         * 移除所有Marker
         */
        public void removeMarkers() {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        /**
         * 移动镜头，使所有Marker和当前位置可见。
         */
        public void zoomToMarkers() {
            // The camera does not move for an empty list or without a map; otherwise it fits the
            // bounds with 200 pixels of padding.
            if (poiItems != null && poiItems.size() > 0) {
                if (aMap == null) {
                    return;
                }
                LatLngBounds bounds = computeBounds();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        }

        /**
         * Includes every org point and the user's point. For example, orgs at (30.1, 120.2) and
         * (30.3, 120.4) with the user at (30.0, 120.5) give south-west (30.0, 120.2) and
         * north-east (30.3, 120.5).
         */
        private LatLngBounds computeBounds() {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < poiItems.size(); i++) {
                builder.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                        poiItems.get(i).getLatLonPoint().getLongitude()));
            }
            builder.include(new LatLng(latitude, longitude));
            return builder.build();
        }

        private MarkerOptions buildMarkerOptions(int index) {
            MarkerOptions options = new MarkerOptions().position(
                    new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(), poiItems.get(index).getLatLonPoint()
                            .getLongitude())).icon(createMarkerIcon(index));
            return options;
        }

        protected String getItemTitle(int index) {
            return poiItems.get(index).getTitle();
        }

        protected String getItemSnippet(int index) {
            return poiItems.get(index).getSnippet();
        }

        /**
         * Linear scan with equals; returns -1 when the marker is not one of this overlay's.
         */
        public int indexOfMarker(Marker mark) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).equals(mark)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns null for an index outside the list instead of throwing.
         */
        public PoiItem getItem2(int index) {
            if (index < 0 || index >= poiItems.size()) {
                return null;
            }
            return poiItems.get(index);
        }

        /**
         * Inflates the marker layout, shows the org's formatted distance and turns the view into a
         * bitmap with fromView. The background depends on is_exist and isSelect, and the line view
         * is visible only for the selected org.
         */
        protected BitmapDescriptor createMarkerIcon(int position) {
            // 获取Marker视图对象
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_commitorder_org, null, false);

            TextView toNameMarkerTV = (TextView) view.findViewById(R.id.name);
            RelativeLayout currentPosLayout = (RelativeLayout) view.findViewById(R.id.currentPosLayout);
            TextView lineTV = (TextView) view.findViewById(R.id.line);
            WaittingPriceModel.Org temp = orgList.get(position);
            toNameMarkerTV.setText(DistanceUtils.formatDistance(temp.distance));

            // An is_exist value of 0 picks the noexist backgrounds; any other value takes the else
            // branch.
            if (temp.is_exist == 0) {// 店员不存在
                if (temp.isSelect) {
                    currentPosLayout.setBackgroundResource(R.drawable.commitorder_noexist_select);
                    lineTV.setVisibility(View.VISIBLE);
                } else {
                    currentPosLayout.setBackgroundResource(R.drawable.commitorder_noexist);
                    lineTV.setVisibility(View.GONE);
                }
            } else {
                if (temp.isSelect) {
                    currentPosLayout.setBackgroundResource(R.drawable.commitorder_exist_select);
                    lineTV.setVisibility(View.VISIBLE);
                } else {
                    currentPosLayout.setBackgroundResource(R.drawable.commitorder_exist_select);
                    lineTV.setVisibility(View.GONE);
                }
            }
            return BitmapDescriptorFactory.fromView(view);
        }

    }

    @Override
    public void showNewPrice(NewPriceModel newPriceModel) {
        // Keeps the model for the org-panel intent and starts the saler lookup with the current
        // coordinates as strings, the car id, orderId and the series id.
        this.newPriceModel = newPriceModel;
        loopPresenter.getNewLovecarSaler(userToken, "" + latitude, "" + longitude, newPriceModel.car_id, orderId,
                newPriceModel.car_series_id);
    }

    @Override
    public void showTitle(WaittingPriceModel waittingPriceModel) {
        // The 15dp radius is converted to pixels for the current screen. inColor and outColor are
        // comma-separated lists split into gradient colours, with R.color.style_bg4 passed as the
        // default, so both must be non-null.
        int radius = BitmapUtils.dip2px(this, 15f);
        // 设置颜色
        inColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),
                waittingPriceModel.inColor.split(","), radius, radius, R.color.style_bg4, 1));
        outColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),
                waittingPriceModel.outColor.split(","), radius, radius, R.color.style_bg4, 1));
        titleNameTv.setText(waittingPriceModel.title);
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showCloseSuccess() {

    }

    @Override
    public void showCloseFailed(String msg) {

    }

    @Override
    public void showNewSaler(MyLovecarSalerModel.Saler newSaler) {
        // A null saler or a saler_id of 0 means no saler was found, and the banner stays as it is.
        if (newSaler == null || newSaler.saler_id == 0) {// 没有一个店员
            return;
        }
        newcomeLayout.setVisibility(View.VISIBLE);
        SimpleDraweeView avatarIv = (SimpleDraweeView) findViewById(R.id.waitingprice_newAvatarIv);
        String avatarStr = newSaler.avatar;
        // The avatar URL is requested at 144 x 144 before being handed to the drawee view.
        String pic2 = ImageUrlUtil.getImageUrl(avatarStr, 144, 144);
        Uri uri = Uri.parse((pic2));
        avatarIv.setImageURI(uri);
        TextView nameTv = (TextView) findViewById(R.id.waitting_newNametv);
        nameTv.setText(newSaler.nickname);
        // The banner hides itself after 2000 ms when the handler gets hideNewcomeWhat.
        handler.sendEmptyMessageDelayed(hideNewcomeWhat, 2000);
    }

    /**
     * 取消订单成功回调
     */
    @Override
    public void cancelSuccess() {
        // finish only marks this activity to close, so it can still start the cancel screen, which
        // receives the same order id.
        finish();

        Intent cancelOrder = new Intent(getContext(), SeecarCancelActivity.class);
        cancelOrder.putExtra("id",orderId);
        startActivity(cancelOrder);
    }

    /**
     * 确认取消订单失败
     *
     * @param msg
     */
    @Override
    public void cancleFailed(String msg) {

    }

    private final int initMessageWhat = 100;
    private final int hideNewcomeWhat = 101;// 隐藏新顾问提示
    /**
     * Created with the activity, so its messages run on the main thread. Only hideNewcomeWhat has
     * its own case: it hides the new-saler banner.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case hideNewcomeWhat:
                    newcomeLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private int orderId = 0;
    private boolean isRefreshing = false;
    private final int hideNewcomeMsg = 101;
    /**
     * Marks the tapped org as selected, clears the flag on all others, shows the tapped org's
     * details and redraws the markers so their icons reflect the new selection.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The location marker carries no object, so tapping it hits this early return, as does
            // any tap before orgList has data.
            PoiItem tempPoi = (PoiItem) marker.getObject();
            if (tempPoi == null || orgList == null || orgList.size() == 0) {
                return false;
            }

            for (int i = 0; i < orgList.size(); i++) {
                WaittingPriceModel.Org org = orgList.get(i);
                // The PoiItem id is the org id as text, so parsing it back matches exactly one org
                // when the ids are unique.
                if (Integer.parseInt(tempPoi.getPoiId()) == org.id) {
                    org.isSelect = true;
                    showSelectedOrg(i, org);
                } else {
                    org.isSelect = false;
                }
            }
            // The markers are rebuilt rather than updated because each icon is a bitmap rendered
            // from isSelect at build time.
            orgMarkerOverlay.removeMarkers();// 移除经销商下的mark点
            orgMarkerOverlay.addMarkers();
            // Returning false lets the map also run its default handling for the tapped marker.
            return false;
        }

    };
    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

    /**
     * 显示选中的经销商
     *
     * @param index
     * @param org
     */
    private void showSelectedOrg(int index, WaittingPriceModel.Org org) {
        // Stores the org for navigation and the detail intent, then fills the panel.
        selectedOrg = org;
        orgDetailLayout.setVisibility(View.VISIBLE);
        // Numbering starts at 1: index 0 with name "A" shows "1. A". The address line joins
        // distance and address with "|".
        orgTitleTv.setText(index + 1 + ". " + org.fullName);
        orgAddressTv.setText(org.getDistance()+"|"+org.address);
        /****************** 更新在线人数的列表 ***************************/
        mRes.getColor(R.color.text_color18);
        onlinePersonTv.setText(org.online_saler_number + "顾问在线");
        tel = org.tel;
        // The adapter's items are avatar URL strings, each loaded resized to 144 x 144.
        BaseRVAdapter onlinePersonAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_coupononline_person,
                        parent, false));
            }

            @Override
            public void onBindViewHolder(CommonHolder viewHolder, int position) {
                String pic = (String) getItem(position);
                SimpleDraweeView avatarIv = (SimpleDraweeView) viewHolder.itemView.findViewById(R.id.iv_avatar);
                ImageLoadUtil.loadResizedImage(avatarIv, pic, 144, 144);

            }
        };
        // At most three avatars are shown: a list of five is cut to its first three by subList,
        // which is a view of the org's list. online_saler_avatar must be non-null.
        if (org.online_saler_avatar.size() > 3) {
            onlinePersonAdapter.setList(org.online_saler_avatar.subList(0, 3));
        } else {
            onlinePersonAdapter.setList(org.online_saler_avatar);
        }

        personRecyclerView.setAdapter(onlinePersonAdapter);
    }

    private void onOrgListChanged(ArrayList<WaittingPriceModel.Org> orgList) {
    }

}
