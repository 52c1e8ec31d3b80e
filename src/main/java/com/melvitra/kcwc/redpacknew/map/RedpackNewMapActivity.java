/*
 * Shows a map centred on the user, with nearby red packets as markers, and opens them when tapped.
 * onCreate centres the camera on the coordinates stored in the application. It also downloads the
 * avatar, writes it to external storage and posts the file to the handler, which draws it as the
 * user's own marker. Each my-location update from the map moves that marker, passes the position
 * to the model and asks for red packets there; the callback refills mapItems and hands it to
 * RedpackMarkerManager. A marker tap reads the index kept on the marker and opens either the
 * detail page or a list dialog.
 */
package com.melvitra.kcwc.redpacknew.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.util.FileUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.ArrayList;

public class RedpackNewMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMarkerClickListener {


    private String token;


    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;


    private Account account;
    private KPlayCarApp app;
    private AMap aMap;
    private MapView mapView;
    /**
     * Stays null until the first avatar message arrives. After that it is replaced by each new
     * avatar and moved on every location update.
     */
    private Marker myLocationMarker;
    /**
     * Starts from the application's stored coordinates and is replaced on each location update.
     * The camera and the avatar marker are both placed from it.
     */
    private LatLng currentLatLng;
    private String avatarUrl;
    private TextView countView;
    /**
     * Created in setUpViews. It must exist before the first location update reaches the listener
     * below, which uses it without a null check.
     */
    private RedpackNewMapModel model;
    ArrayList<RedpackOnlineModel.RedpackItem> redpacks = new ArrayList<>();

    LocationSource.OnLocationChangedListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redpacknewmap);
        account = UserUtil.getAccount(getActivityContext());
        // Reads account.userInfo.avatar directly, so the stored account must already hold its
        // userInfo when this screen opens.
        avatarUrl = ImageUrlUtil.getResizedUrl(account.userInfo.avatar, 360, 360);
        mapView = (MapView) findViewById(R.id.redpack_map);
        // MapView needs its lifecycle forwarded. onCreate is called here, and onResume, onPause,
        // onSaveInstanceState and onDestroy are called in the matching callbacks below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        countView = (TextView) findViewById(R.id.redpak_mapcountTv);
        findViewById(R.id.redpack_backiv).setOnClickListener(this);
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates come every 5000 ms, and each one runs the change listener set below.
        myLocationStyle.interval(5000);
        // Alpha 0 makes the stroke and the fill fully transparent, which hides the circle drawn
        // around the location point.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        locationClient = GeocodeUtil.createLocationClient(getActivityContext());

        app = (KPlayCarApp) getApplication();
        // Double.parseDouble throws on a null or non-numeric string, so the application must
        // already hold both coordinates as number text.
        currentLatLng = new LatLng(Double.parseDouble(app.getLatitude()), Double.parseDouble(app.getLongitude()));
        // The camera is placed at zoom 18, tilt 30 and bearing 30.
        CameraPosition cp = new CameraPosition(currentLatLng, 18, 30, 30);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        // The avatar is fetched as bitmap bytes at 220 by 220. A failed load does nothing, so no
        // avatar marker appears.
        Glide.with(this).load(avatarUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>(220, 220) {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                saveAvatar(resource, glideAnimation);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
            }

            public void saveAvatar(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {

                // The bytes are written to kcwc/img/avatar.kc under external storage. The file is
                // sent through the handler, which was created on the main thread, so the marker is
                // built there.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/img/");
                final File dest = com.lzy.imagepicker.ImagePicker.createFile(dir, "avatar.kc");

                FileUtil.writeBytes(dest, resource);

                Message message = handler.obtainMessage();
                message.what = AVATAR_MSG_WHAT;
                message.obj = dest;

                handler.sendMessage(message);
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A null location is skipped entirely: there is no marker move, no fetch and no
                // camera move.
                if (location != null) {
                    Logger.d("bdLocation");
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (myLocationMarker != null) {
                        myLocationMarker.setPosition(currentLatLng);
                    }
                    // setLng takes longitude first and latitude second, both as text. A new
                    // request is then sent on every update, so responses replace one another in
                    // the callback.
                    model.setLng("" + currentLatLng.longitude, "" + currentLatLng.latitude);
                    model.getRedpackNewMaplist(callback);

                    // followLocation starts true and is cleared here, so only the first update
                    // recentres the camera. Later panning by the user is left alone.
                    if (followLocation) {
                        CameraPosition cp = new CameraPosition(currentLatLng, 18, 30, 30);
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
                        followLocation = false;
                    }

                }
            }
        });
        // The location client is started here, and it is stopped and destroyed in onDestroy.
        locationClient.startLocation();

        aMap.showIndoorMap(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Resetting the id to "0" means the next non-empty response is compared against "0". When
        // its last id differs, the items are pushed to the marker manager again.
        lastMarkerId = "0";
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void setUpViews() {
        token = UserUtil.getToken(getActivityContext());
        model = new RedpackNewMapModel(this);
    }

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView center) {

    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The location client is shut down before super.onDestroy, and the map view is destroyed
        // last.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.redpack_backiv) {
            finish();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //红包直接打开，大于1弹出列表弹框

        if (marker.getObject() == null) {
            // Markers with no attached object, such as the avatar marker, are not handled here.
            // Returning false leaves the tap to the map's default handling.
            return false;
        }
        // The attached object is an index into mapItems. A redpackCount of 0 or 1 opens the detail
        // page by trigger id, and anything higher opens the list dialog for that item.
        int mapping = (int) marker.getObject();
        RedpackNearbyResponse.RedpackNearbyItem model = mapItems.get(mapping);
        if (model.redpackCount <= 1) {
            RedpackNewDetailActivity.startDetail(getActivityContext(), model.redpackTriggerId, null);
        } else {
            RepackNewMapMoreDialog dialog = new RepackNewMapMoreDialog(getActivityContext());
            dialog.bindData(model);
            dialog.show();
        }

        return false;
    }

    private final int AVATAR_MSG_WHAT = 100;

    /**
     * Built on the main thread when the activity is constructed, so messages posted from the
     * avatar download are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AVATAR_MSG_WHAT) {
                MarkerOptions markerOptions = new MarkerOptions();
                // The avatar layout is inflated without a parent and turned into the marker icon.
                View markerView = LayoutInflater.from(mContext).inflate(R.layout.redpackmap_myavatar, null, false);
                ImageView avatarIv = (ImageView) markerView.findViewById(R.id.reapackmap_avatariv);
                avatarIv.setImageBitmap(BitmapFactory.decodeFile(((File) msg.obj).getAbsolutePath()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
                markerOptions.position(currentLatLng);
                // The old avatar marker is removed first, so only one avatar marker stays on the
                // map. The new one is placed at currentLatLng as it stands when the message is
                // handled.
                if (myLocationMarker != null) {
                    myLocationMarker.remove();
                }
                myLocationMarker = aMap.addMarker(markerOptions);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, RedpackNewMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the id of the last item in the most recent list given to the marker manager. A
     * response ending in the same id is not redrawn.
     */
    private String lastMarkerId;
    /**
     * Created from the first non-empty response and reused afterwards.
     */
    private RedpackMarkerManager markerManager;
    /**
     * Marker clicks use their attached index to look items up in this list.
     */
    private ArrayList<RedpackNearbyResponse.RedpackNearbyItem> mapItems = new ArrayList<>();

    /**
     * Receives the model's results: onValue for a successful response, and onText for error
     * statuses and failed requests.
     */
    ResultListener<RedpackNearbyResponse> callback = new ResultListener<RedpackNearbyResponse>() {
        @Override
        public void onValue(RedpackNearbyResponse list) {

            // Each response replaces the contents of mapItems, so the list holds only the latest
            // result and is empty when that result returned no items.
            mapItems.clear();
            mapItems.addAll(list.items);
            // With no items, the markers are cleared, lastMarkerId is reset, and the count line
            // shows a notice instead of a count.
            if (mapItems == null || mapItems.size() == 0) {
                if (markerManager != null) {
                    lastMarkerId = "0";
                    markerManager.clearMarkers();
                }
                countView.setText("附近没有红包换个地方试试");
                return;
            }
            // Only the last item's id is compared. For example, ids [a, b] followed by [x, b]
            // redraw nothing, while [a, c] calls setItems again.
            if (markerManager == null) {
                lastMarkerId = mapItems.get(mapItems.size() - 1).redpackId;
                markerManager = new RedpackMarkerManager(aMap, mapItems);
                markerManager.addMarkers();
            } else {
                String lastLoadedId = mapItems.get(mapItems.size() - 1).redpackId;
                if (!TextUtil.isSameText(lastMarkerId, lastLoadedId)) {
                    lastMarkerId = lastLoadedId;
                    markerManager.setItems(mapItems);
                }
            }

            // The shown count is list.count from the response, put into an HTML string resource.
            countView.setText(Html.fromHtml(String.format(mRes.getString(R.string.redpack_count), list.count)));

        }

        @Override
        public void onText(String text) {
            ToastUtil.show(getActivityContext(), text);
        }

        @Override
        public void onFailure(String text) {
        }
    };

    /**
     * Becomes false after the first location update has moved the camera.
     */
    boolean followLocation = true;
}
