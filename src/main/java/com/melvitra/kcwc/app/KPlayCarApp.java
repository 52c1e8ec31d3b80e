/*
 * Holds the state that the screens share across the process. This covers a last known location
 * kept in several parallel fields, a concurrent key/value map behind many alias methods, the list
 * of live activities ordered by creation and resume, login observers and payment flags. onCreate
 * sets instance straight after super.onCreate, because the static getters hand it out. It then
 * starts each SDK in its own try block, and last starts AMap location updates, whose fixes pass
 * through updateLocation into setLocation. The node-evaluation categories load lazily on the first
 * getAppConfig call.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melvitra.kcwc.base.net.NetEnum;
import com.melvitra.kcwc.base.net.NetworkStateReceiver;
import com.melvitra.kcwc.base.net.NetworkUtil;
import com.melvitra.kcwc.chat.EaseChatHelper;
import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeTreeView;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationCategoryRootTree;
import com.melvitra.kcwc.friend.carplay.nodeevalution.presenter.NodeEvaluationCategoryPresenter;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Application: an in-memory key/value store shared by the screens, the last known location
 * (AMap; Chongqing until a fix arrives), the activity stack, the network state, the logged-in
 * user's token and id, the WeChat API and the set-up of the SDKs. Each SDK set-up is guarded, so a
 * failing one (e.g. a missing native library on a JVM) is logged and the app goes on.
 */
public class KPlayCarApp extends Application {

    private static final String TAG = "KPlayCarApp";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /** Used until a location fix arrives. */
    public static final String DEFAULT_LATITUDE = "29.56";
    public static final String DEFAULT_LONGITUDE = "106.55";
    public static final String DEFAULT_CITY = "重庆市";
    public static final String DEFAULT_PROVINCE = "重庆市";
    public static final String DEFAULT_ADCODE = "500000";

    /**
     * Set in onCreate; before that, getInstance, getAppContext and recordEvent see null.
     */
    public static KPlayCarApp instance;

    // ---- last known location, shared by every screen ----
    public static String latitude = DEFAULT_LATITUDE;
    /**
     * Static copies of the same coordinates, read by screens under different names. setLocation
     * writes them all at once; writing one field directly leaves the others behind.
     */
    public static String longitude = DEFAULT_LONGITUDE;
    public static String lat = DEFAULT_LATITUDE;
    public static String lng = DEFAULT_LONGITUDE;
    public static String currentLatitude = DEFAULT_LATITUDE;
    public static String currentLongitude = DEFAULT_LONGITUDE;

    // ---- network state ----
    public static NetEnum netState = NetEnum.OTHER;
    public static boolean isCheckingNet = false;
    public static boolean isSlowNetSpeed = false;

    /** The screens' key/value store. */
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    /**
     * Live activities, oldest first, with the most recently created or resumed one last.
     * Copy-on-write, so a loop over the list sees a snapshot and a lifecycle callback that changes
     * it meanwhile does not throw.
     */
    private static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();

    /**
     * Copy-on-write, so an observer may remove itself from inside onLogin while onLoginSuccess is
     * looping.
     */
    private static final List<LoginObserver> LOGIN_OBSERVERS = new CopyOnWriteArrayList<>();

    // ---- location details ----
    public String KPLAY_APP_LATITUDE = DEFAULT_LATITUDE;
    public String KPLAY_APP_LONGITUDE = DEFAULT_LONGITUDE;
    public int cityId;
    /** The server id of the city the device is in (cityId follows the user's choice). */
    public int locationCityId;
    public String cityName = DEFAULT_CITY;
    public String currentCity = DEFAULT_CITY;
    public String serverCity = DEFAULT_CITY;
    public String provinceName = DEFAULT_PROVINCE;
    public String adcode = DEFAULT_ADCODE;
    public String address = "";
    private String locationName = "";

    // ---- app info and server data ----
    public String device = "android";
    public String appVersion = "";
    public String titleText = "";
    public int currentYear;
    public String exhibition;
    public Exhibition currentExhibition;
    public HashMap<String, Integer> popMenuData;
    public Map<String, Integer> permissionMap = new HashMap<>();

    private NodeEvaluationCategoryRootTree appConfig;
    private NodeEvaluationCategoryPresenter appConfigPresenter;
    private int requestCode;

    private IWXAPI wxApi;
    private boolean paying;

    private AMapLocationClient locationClient;

    /** Told when a login completes (see onLoginSuccess). */
    public interface LoginObserver {
        void onLogin();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The current calendar year, taken once at start-up.
        currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        try {
            // Any failure reading the package info leaves appVersion empty.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = "";
        }
        device = android.os.Build.MODEL;
        ScreenUtil.getInstance(this);
        // Registered before the SDKs start, so activities created afterwards are tracked in
        // ACTIVITIES.
        registerActivityLifecycleCallbacks(new ActivityStack());
        // Each init catches Throwable, including linkage errors from a missing library, so a
        // failing SDK does not stop the ones after it.
        initNetworkState();
        initFresco();
        initChat();
        initPush();
        initAnalytics();
        initX5();
        initWeChat();
        initLocation();
    }

    // ---------------------------------------------------------------- SDK set-up

    private void initFresco() {
        try {
            Fresco.initialize(this);
        } catch (Throwable e) {
            Log.w(TAG, "Fresco init failed", e);
        }
    }

    private void initChat() {
        try {
            EaseChatHelper.getInstance().init2(this);
        } catch (Throwable e) {
            Log.w(TAG, "IM init failed", e);
        }
    }

    private void initPush() {
        try {
            cn.jpush.android.api.JPushInterface.init(this);
        } catch (Throwable e) {
            Log.w(TAG, "push init failed", e);
        }
    }

    private void initAnalytics() {
        try {
            UMConfigure.preInit(this, UMENG_APP_KEY, "default");
            UMConfigure.init(this, UMENG_APP_KEY, "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Throwable e) {
            Log.w(TAG, "analytics init failed", e);
        }
    }

    private void initX5() {
        try {
            QbSdk.initX5Environment(this, null);
        } catch (Throwable e) {
            Log.w(TAG, "X5 init failed", e);
        }
    }

    private void initWeChat() {
        try {
            wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);
        } catch (Throwable e) {
            Log.w(TAG, "WeChat init failed", e);
        }
    }

    private void initNetworkState() {
        try {
            // Reads the current state once; later changes reach NetworkStateReceiver through the
            // CONNECTIVITY_ACTION filter.
            netState = NetworkUtil.getNetworkState(this);
            registerReceiver(new NetworkStateReceiver(),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable e) {
            Log.w(TAG, "network state init failed", e);
        }
    }

    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Address data is needed so that updateLocation can read the city, province, adcode
            // and place names.
            option.setNeedAddress(true);
            // 60 * 1000 = 60000 ms, so one fix is requested per minute.
            option.setInterval(60 * 1000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Error code 0 means a usable fix. A failed fix leaves the previous location,
                    // or the defaults, in place.
                    if (location != null && location.getErrorCode() == 0) {
                        updateLocation(location);
                    }
                }
            });
            locationClient.startLocation();
        } catch (Throwable e) {
            Log.w(TAG, "location init failed", e);
        }
    }

    /** Stores a location fix in every location field. */
    public void updateLocation(AMapLocation location) {
        // Coordinates are stored as text, e.g. 29.56 becomes "29.56".
        setLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        // An empty city keeps the previous one, so a fix without address data moves only the
        // coordinates.
        if (!TextUtils.isEmpty(location.getCity())) {
            cityName = location.getCity();
            currentCity = location.getCity();
            serverCity = location.getCity();
        }
        if (!TextUtils.isEmpty(location.getProvince())) {
            provinceName = location.getProvince();
        }
        if (!TextUtils.isEmpty(location.getAdCode())) {
            adcode = location.getAdCode();
        }
        // Only null is skipped here, so an empty address does replace the old one.
        if (location.getAddress() != null) {
            address = location.getAddress();
        }
        // locationName prefers the POI name, then the AOI name, then the address.
        if (!TextUtils.isEmpty(location.getPoiName())) {
            locationName = location.getPoiName();
        } else if (!TextUtils.isEmpty(location.getAoiName())) {
            locationName = location.getAoiName();
        } else {
            locationName = address;
        }
    }

    /** Sets the latitude and longitude fields together. */
    public void setLocation(String newLatitude, String newLongitude) {
        latitude = newLatitude;
        longitude = newLongitude;
        lat = newLatitude;
        lng = newLongitude;
        currentLatitude = newLatitude;
        currentLongitude = newLongitude;
        // The instance fields are updated as well, so the static getters and the instance fields
        // agree after each fix.
        KPLAY_APP_LATITUDE = newLatitude;
        KPLAY_APP_LONGITUDE = newLongitude;
    }

    // ---------------------------------------------------------------- singleton

    public static KPlayCarApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    // ---------------------------------------------------------------- key/value store

    public static void putValue(String key, Object value) {
        // A null key is ignored. A null value removes the key, because ConcurrentHashMap does not
        // accept null values.
        if (key == null) {
            return;
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static Object getValue(String key) {
        // ConcurrentHashMap.get(null) throws, so a null key returns null here instead.
        return key == null ? null : VALUES.get(key);
    }

    public static void setValue(String key, Object value) {
        // Every alias below goes to the same map, so a value stored under one name reads back
        // through any other; e.g. putData("k", x) and then getTempValue("k") returns x.
        putValue(key, value);
    }

    public static Object removeValue(String key) {
        return key == null ? null : VALUES.remove(key);
    }

    public static void putData(String key, Object value) {
        putValue(key, value);
    }

    public static Object getData(String key) {
        return getValue(key);
    }

    public static void putTempValue(String key, Object value) {
        putValue(key, value);
    }

    public static Object getTempValue(String key) {
        return getValue(key);
    }

    public static Object removeTempValue(String key) {
        return removeValue(key);
    }

    public static void putCacheValue(String key, Object value) {
        putValue(key, value);
    }

    public static Object getCacheValue(String key) {
        return getValue(key);
    }

    public static Object removeCacheValue(String key) {
        return removeValue(key);
    }

    public static void putStorage(String key, Object value) {
        putValue(key, value);
    }

    public static Object getStorage(String key) {
        return getValue(key);
    }

    public static void saveObject(String key, Object value) {
        putValue(key, value);
    }

    public static Object getCacheData(String key) {
        return getValue(key);
    }

    // ---------------------------------------------------------------- location getters

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public String getLat() {
        return latitude;
    }

    public String getLng() {
        return longitude;
    }

    public static KPlayCarApp getCurrentLocation() {
        return instance;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCity() {
        return cityName;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getAddress() {
        return address;
    }

    public String getLocalAddress() {
        return address;
    }

    public String getCurrentAddress() {
        return address;
    }

    public String getLocationName() {
        // Falls back to the address while no place name has been set.
        return TextUtils.isEmpty(locationName) ? address : locationName;
    }

    public String getLocation() {
        return getLocationData();
    }

    /**
     * Returns the current city name, not coordinates.
     */
    public String getLocationData() {
        return getCurrentCity();
    }

    // ---------------------------------------------------------------- user

    public String getUid() {
        int id = UserUtil.getUserId(this);
        // An id of 0 or less gives "".
        return id > 0 ? String.valueOf(id) : "";
    }

    public String getToken() {
        return UserUtil.getToken(this);
    }

    public static void addLoginObserver(LoginObserver observer) {
        // Null and already registered observers are ignored; contains compares with equals.
        if (observer != null && !LOGIN_OBSERVERS.contains(observer)) {
            LOGIN_OBSERVERS.add(observer);
        }
    }

    public static void removeLoginObserver(LoginObserver observer) {
        LOGIN_OBSERVERS.remove(observer);
    }

    /** Called after the account is saved: tells the registered screens. */
    public void onLoginSuccess() {
        for (LoginObserver observer : LOGIN_OBSERVERS) {
            try {
                // A failing observer is logged and the others are still called.
                observer.onLogin();
            } catch (Exception e) {
                Log.w(TAG, "login observer failed", e);
            }
        }
    }

    // ---------------------------------------------------------------- activity stack

    public static List<Activity> getActivities() {
        // A copy, so changes a caller makes do not reach the tracked list.
        return new ArrayList<>(ACTIVITIES);
    }

    public static Activity getTopActivity() {
        int size = ACTIVITIES.size();
        // The last entry is the activity most recently created or resumed; with none tracked, the
        // result is null.
        return size == 0 ? null : ACTIVITIES.get(size - 1);
    }

    /** Finishes every open screen except the top one (the caller) and MainActivity. */
    public static void finishActivities() {
        // The top activity is fixed before the loop. MainActivity instances and activities already
        // finishing are skipped.
        Activity top = getTopActivity();
        for (Activity activity : ACTIVITIES) {
            if (activity != top && !(activity instanceof MainActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static class ActivityStack implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing first moves an activity that is already tracked to the end instead of
            // listing it twice.
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed screen is the top of the stack
            if (ACTIVITIES.remove(activity)) {
                // Added back only if it was tracked, so a resume alone never inserts an activity.
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // A destroyed activity leaves the list, so getTopActivity falls back to the one below
            // it.
            ACTIVITIES.remove(activity);
        }
    }

    // ---------------------------------------------------------------- misc

    /** Tells the feeds to reload after a post was published. */
    public static void refreshAfterPublish() {
        // Sends the key "refresh_after_publish" with the value 1 over RxBus to every subscriber.
        RxBus.getInstance().dispatchEvent("refresh_after_publish", 1);
    }

    public static void recordEvent(String eventId, String label) {
        try {
            // Failures, including a null instance before onCreate, are logged and the event is
            // dropped.
            MobclickAgent.onEvent(instance, eventId, label);
        } catch (Throwable e) {
            Log.w(TAG, "analytics event failed", e);
        }
    }

    public void onBannerJumped(int position) {
        // The banner position is sent as text in the event label.
        recordEvent("banner_click", String.valueOf(position));
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The node-evaluation categories from the server; null until loaded. The first call starts
     * the load.
     */
    public NodeEvaluationCategoryRootTree getAppConfig() {
        // A non-null appConfigPresenter means a load is running, so calls made while waiting do
        // not start another. Because it is cleared when loading stops or fails, the next call
        // after a failure retries; until then the result is null.
        if (appConfig == null && appConfigPresenter == null) {
            loadAppConfig();
        }
        return appConfig;
    }

    private void loadAppConfig() {
        try {
            appConfigPresenter = new NodeEvaluationCategoryPresenter();
            appConfigPresenter.setView(new NodeTreeView() {
                @Override
                public void showNodeTree(ArrayList<NodeEvaluationCategoryRootTree.TreeNode> treeNode) {
                    NodeEvaluationCategoryRootTree tree = new NodeEvaluationCategoryRootTree();
                    // Wraps the received nodes in a new root tree as its children.
                    tree.children = treeNode;
                    appConfig = tree;
                }

                @Override
                public void setLoadingIndicator(boolean active) {
                    // Loading has ended, with or without data; clearing the presenter lets a later
                    // getAppConfig retry if appConfig is still null.
                    if (!active) {
                        appConfigPresenter = null;
                    }
                }

                @Override
                public void showLoadingTasksError() {
                    appConfigPresenter = null;
                }

                @Override
                public Context getContext() {
                    return KPlayCarApp.this;
                }
            });
            appConfigPresenter.loadNodeEvaluationCategories();
        } catch (Throwable e) {
            Log.w(TAG, "app config load failed", e);
            appConfigPresenter = null;
        }
    }

    // ---------------------------------------------------------------- WeChat pay

    public IWXAPI getWxApi() {
        // Tries the set-up again if the one in onCreate failed; the result can still be null if it
        // fails again.
        if (wxApi == null) {
            initWeChat();
        }
        return wxApi;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** True while a pay request sent through WeChatPayChannel waits for its result. */
    public boolean shouldDispatchPayResult() {
        return paying;
    }

    public String getOrderId() {
        // Reads the OrderPayParam stored under "wx_pay_data" in the key/value store; any other
        // value, or a null order number, gives "".
        Object data = getCacheData("wx_pay_data");
        if (data instanceof OrderPayParam && ((OrderPayParam) data).orderSN != null) {
            return ((OrderPayParam) data).orderSN;
        }
        return "";
    }

    public String getOpenId() {
        return "";
    }
}
