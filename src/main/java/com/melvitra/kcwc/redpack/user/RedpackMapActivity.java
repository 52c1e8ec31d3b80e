/*
 * Shows nearby red packets on a map around the user and a short list of online packets. The camera
 * starts at the coordinates stored on the application object. After that, each fix from the map's
 * own location layer does three things: it moves the avatar marker, asks the map presenter for
 * packets near the new point and, on the first fix only, recenters the camera. The presenter
 * replies through showMapRedpacks, which keeps mapRedpackItems and the marker overlay in step.
 * onMarkerClick then looks up an item in that same list by the index stored on the clicked marker.
 */
package com.melvitra.kcwc.redpack.user;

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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.model.RepackMapModel;
import com.melvitra.kcwc.mvp.presenter.RedpackMapPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpacksOnlinePresenter;
import com.melvitra.kcwc.mvp.view.RedpackMapView;
import com.melvitra.kcwc.mvp.view.RedpacksOnlineView;
import com.melvitra.kcwc.util.FileUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements both presenter view interfaces, so each presenter calls straight back into this
 * activity, and getContext hands them the activity itself.
 */
public class RedpackMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMarkerClickListener, RedpackMapView, RedpacksOnlineView {

    private MapView mapView;
    private AMap aMap;
    private LatLng position;
    LocationSource.OnLocationChangedListener locationListener;
    AMapLocationClientOption locationOption;
    AMapLocationClient locationClient;
    private KPlayCarApp app;
    private RedpackMapPresenter mapPresenter;
    private ListView onlineListView;
    private RedpacksOnlinePresenter onlinePresenter;
    private String userId;
    private Account account;
    private Marker myMarker;
    /**
     * Holds the rid of the last item in the latest map list. showMapRedpacks compares it to skip
     * redrawing when a new list ends with the same packet. onResume sets it to 0, so the next
     * result redraws unless that last rid is also 0.
     */
    private int lastRedpackId;
    private String avatarUrl;
    private TextView countView;
    private ImageView moreButton;
    /**
     * Created on the first non-empty map result and then kept; an empty result clears its markers
     * but keeps the object.
     */
    private RedpackMarkerOverlay markerAdapter;

    ArrayList<RedpackOnlineModel.RedpackItem> redpackItems = new ArrayList<>();
    /**
     * A final int with a constant value, which is what allows it to be used as the case label in
     * handleMessage.
     */
    private final int avatarMessageWhat = 100;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, here the
     * activity's thread. The avatar file therefore reaches the map on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case avatarMessageWhat:
                    MarkerOptions markerOption = new MarkerOptions();
                    // The inflated layout, with the decoded avatar inside it, is turned whole into
                    // the marker icon. The marker is placed at whatever position holds at the
                    // moment the message arrives.
                    View avatarView = LayoutInflater.from(mContext).inflate(R.layout.redpackmap_myavatar, null, false);
                    ImageView avatarImageView = (ImageView) avatarView.findViewById(R.id.reapackmap_avatariv);
                    avatarImageView.setImageBitmap(BitmapFactory.decodeFile(((File) msg.obj).getAbsolutePath()));
                    markerOption.icon(BitmapDescriptorFactory.fromView(avatarView));
                    markerOption.position(position);
                    // Keeps a single avatar marker. Later fixes move myMarker through setPosition
                    // instead of adding new markers.
                    if (myMarker != null) {
                        myMarker.remove();
                    }
                    myMarker = aMap.addMarker(markerOption);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackmap);

        account = UserUtil.getAccount(getContext());
        // The avatar is requested at 360x360 from the URL helper, then scaled again by the 220x220
        // Glide target below.
        avatarUrl = ImageUrlUtil.getResizedUrl(account.userInfo.avatar, 360, 360);

        mapView = (MapView) findViewById(R.id.redpack_map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
       countView = (TextView) findViewById(R.id.redpak_mapcountTv);
        findViewById(R.id.redpack_backiv).setOnClickListener(this);

        aMap.setMyLocationEnabled(true);
        MyLocationStyle locationStyle = new MyLocationStyle();
        // The 5000 ms interval paces the map's own locating. Fully transparent stroke and fill
        // colours hide the accuracy circle around the location dot.
        locationStyle.interval(5000);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);

        locationClient = GeocodeUtil.createLocationClient(getContext());
        app = (KPlayCarApp) getApplication();
        // Both stored values go through Double.parseDouble, which throws on null or non-numeric
        // text, so onCreate fails if the application has no valid coordinates yet.
        position = new LatLng(Double.parseDouble(app.getLatitude()), Double.parseDouble(app.getLongitude()));
            // Zoom 18 with 30° tilt and 30° bearing; the first location fix reapplies the same
            // view at the real position.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(position, 18.0f, 30.0f, 30.0f)));

        // the avatar is cached to a file and then drawn as the own-position marker
        Glide.with(this).load(avatarUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>(220, 220) {
            @Override
            public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                // Every load writes into the same fixed directory and name under external storage.
                // The handler decodes that file rather than the bytes in memory.
                File destFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/img/"), "avatar" + ".kc");
                FileUtil.writeBytes(destFile, bytes);

                Message msg = handler.obtainMessage();
                msg.what = avatarMessageWhat;
                msg.obj = destFile;
                handler.sendMessage(msg);
            }

            // On failure no message is sent, so myMarker stays null and the location listener
            // skips moving it.
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
            }

        });

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each non-null fix replaces position, which the avatar handler also reads when it
                // places its marker.
                if (location != null) {
                    Logger.log("bdLocation");
                    position = new LatLng(location.getLatitude(), location.getLongitude());
                    if (myMarker != null) {
                        myMarker.setPosition(position);
                    }
                    // Every fix triggers a new nearby request. This relies on setUpViews having
                    // set mapPresenter and userId before the first fix arrives.
                    mapPresenter.getRedpacksMap(userId, position.latitude, position.longitude);
                    // followMyLocation starts true and is cleared here, so only the first fix
                    // moves the camera. Later fixes leave the view where the user panned it.
                    if (followMyLocation) {
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(position, 18.0f, 30.0f, 30.0f)));
                        followMyLocation = false;
                    }
                }
            }
        });

        // Started here, then stopped and destroyed in onDestroy.
        locationClient.startLocation();
        aMap.showIndoorMap(true);
        UiSettings settings = aMap.getUiSettings();
        // With tilt gestures off, the user cannot change the 30° tilt set in code.
        settings.setTiltGesturesEnabled(false);
        settings.setMyLocationButtonEnabled(true);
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
        mapView.onResume();// 此方法必须重写
        lastRedpackId = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();// 此方法必须重写
    }

    @Override
    protected void setUpViews() {

        userId = UserUtil.getUserIdString(getContext());
        mapPresenter = new RedpackMapPresenter();
        mapPresenter.attachView(this);

        onlinePresenter = new RedpacksOnlinePresenter();
        onlinePresenter.attachView(this);
        // The reply arrives in showRepacksOnline, which displays at most three of the returned
        // items.
        onlinePresenter.getRedpacksOnline(userId,1,4);
        onlineListView = (ListView) findViewById(R.id.repackmap_onlineLv);
        moreButton = (ImageView) findViewById(R.id.repackmap_onlinemoreiv);
        moreButton.setOnClickListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView rightButton, TextView title) {

    }

    /**
     * This one list object is refilled in place, passed to the overlay and indexed by
     * onMarkerClick, so marker indices refer to positions in it.
     */
    private ArrayList<RepackMapModel.RepackMapItem> mapRedpackItems = new ArrayList<>();

    @Override
    public void showMapRedpacks(RepackMapModel repackMapModel) {
        mapRedpackItems.clear();
        mapRedpackItems.addAll(repackMapModel.list);
        // For an empty result, existing markers are cleared, lastRedpackId is reset and a fixed
        // notice replaces the count text. The count is not shown.
        if (mapRedpackItems == null || mapRedpackItems.size() == 0) {
            if (markerAdapter != null) {
                lastRedpackId = 0;
                markerAdapter.clearMarkers();
            }

            countView.setText("附近没有红包换个地方试试");
            return;
        }

        // Example: results ending in rids 7, then 7, then 9 create the overlay, skip the second
        // update and call updateItems on the third. mapRedpackItems itself has already been
        // refilled each time.
        if (markerAdapter == null) {
            lastRedpackId = mapRedpackItems.get(mapRedpackItems.size() - 1).rid;
            markerAdapter = new RedpackMarkerOverlay(aMap, mapRedpackItems);
            markerAdapter.addMarkers();
        } else {
            int tmpLastRedpackId = mapRedpackItems.get(mapRedpackItems.size() - 1).rid;
            if (lastRedpackId != tmpLastRedpackId) {
                lastRedpackId = tmpLastRedpackId;
                markerAdapter.updateItems(mapRedpackItems);
            }
        }
        // The count from the model is formatted into the redpack_count string and rendered as HTML
        // markup.
        countView.setText(Html.fromHtml(String.format(mRes.getString(R.string.redpack_count),repackMapModel.count)));
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detached before the map is destroyed, so a late result does not reach a dead
        // activity.
        onlinePresenter.detachView();
        mapPresenter.detachView();
        // Stopped before it is destroyed.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
        mapView.onDestroy();// 此方法必须重写

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RedpackMapActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redpack_backiv:
                finish();
                break;
            case R.id.repackmap_onlinemoreiv:
                startActivity(new Intent(mContext, RedpacksOnlineActivity.class));
                break;
        }
    }

    /**
     * Read and cleared by the location listener in onCreate.
     */
    boolean followMyLocation = true;

    @Override
    public void showRepacksOnline(final ArrayList<RedpackOnlineModel.RedpackItem> items) {
        redpackItems.clear();
        // For an empty or null result the whole online section is hidden and the old items are
        // already cleared.
        if(items == null || items.size() == 0){
            findViewById(R.id.repackmap_onlineLayout).setVisibility(View.GONE);
            return;
        }
        // Example: five items keep the first three; three or fewer are kept as they are.
        if(items.size() > 3){
            redpackItems.addAll(items.subList(0,3));
        }else{
            redpackItems.addAll(items);
        }
        onlineListView.setAdapter(new CommonListAdapter<RedpackOnlineModel.RedpackItem>(getContext(), R.layout.listitem_redpackmap_online, redpackItems) {
            @Override
            public void convert(ViewHolder2 holder, RedpackOnlineModel.RedpackItem repackMineItem) {
                RedpackOnlineModel.RedpackItem item = repackMineItem;
                holder.loadImage(R.id.repackmap_onlineIv, ImageUrlUtil.getResizedUrl(item.logo, 144, 144));
                holder.setText3(R.id.repackmap_onlineNameTv, item.name);
            }
        });
        onlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes redpackItems, the same list the adapter displays.
                RedpackItemgotoUtil.getRepackItemGoto(redpackItems.get(i),getContext());
            }
        });
    }

    @Override
    public void showOnlineCount(int count) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without an attached object, such as the avatar marker, are ignored. Other
        // markers must carry an Integer, which is unboxed into an index into mapRedpackItems.
        Object markerObject = marker.getObject();
        if (markerObject == null) {
            return false;
        }
        int index = (int) markerObject;
        RepackMapModel.RepackMapItem item = mapRedpackItems.get(index);
        // A single packet either opens the QR-style dialog (act_type 4) or the unopened cash
        // packet screen with rid as "id" and area_id as "id2". Stacked packets open the more
        // dialog, which is handed an erweima dialog for later use.
        if (item.redpack_count <= 1) {
            if (item.act_type == 4) {
                RepackErweimaDialog errmDlg = new RepackErweimaDialog(getContext());
                errmDlg.setAvatar(item.logo);
                errmDlg.setOrgName(item.from_name);
                errmDlg.show();
            } else {
                Intent intent = new Intent(getContext(), UnopenCashredpackActivity.class);
                intent.putExtra("id", item.rid);
                intent.putExtra("id2", item.area_id);
                startActivity(intent);
            }
        } else {
            RepackMapMoreDialog dialog = new RepackMapMoreDialog(getContext());
            dialog.bind(item);
            RepackErweimaDialog erweimaDlg = new RepackErweimaDialog(getContext());
            dialog.setErweimaDialog(erweimaDlg);
            dialog.show();
        }
        // Returning false leaves the click unconsumed, so the map's default marker handling also
        // runs.
        return false;
    }
}
