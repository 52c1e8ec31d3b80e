/*
 * Reports the device's position for red packets while running as a started service. Each start
 * command triggers one low-power location fix. A fix with a non-zero longitude is sent, together
 * with the user id, to the position presenter. The service returns START_STICKY, so the system may
 * recreate it after killing it. PollingThread counts its runs and posts a notification on every
 * fifth one.
 */
package com.melvitra.kcwc.redpack.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.presenter.RedpackPositionPresenter;
import com.melvitra.kcwc.mvp.view.RedpackPositionView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;

public class RedpackPollingService extends Service implements RedpackPositionView {

    /**
     * Each run adds one to pollCount; runs 5, 10, 15 and so on call sendNotification.
     */
    class PollingThread extends Thread {
        @Override
        public void run() {
            System.out.println("Polling...");
            pollCount++;
            if (pollCount % 5 == 0) {
                sendNotification();
                System.out.println("New message!");
            }
        }
    }

    int pollCount = 0;
    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;
    private RedpackPositionPresenter positionPresenter;
    private KPlayCarApp app;
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        context = this;

        positionPresenter = new RedpackPositionPresenter();
        positionPresenter.attachView(this);
        app = (KPlayCarApp) getApplication();
        locationClient = createLocationClient(context);
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A zero longitude is taken as no usable fix and nothing is reported.
                if(location.getLongitude() != 0D){
                    positionPresenter.addRedpackPosition(UserUtil.getUserIdString(getContext()), location.getLatitude(), location.getLongitude());
                }
            }
        };
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Built from the application context so the client does not hold the service itself. With
     * once-location set, each startLocation delivers a single, latest fix.
     */
    private AMapLocationClient createLocationClient(Context mContext) {
        //初始化client
        AMapLocationClient locationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位参数
        AMapLocationClientOption LocationOption = new AMapLocationClientOption();
        LocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        LocationOption.setGpsFirst(false);
        LocationOption.setHttpTimeOut(30000);
        LocationOption.setInterval(2000);
        LocationOption.setNeedAddress(false);
        LocationOption.setOnceLocation(true);
        LocationOption.setOnceLocationLatest(true);
        // setLocationProtocol is a static setter, so it applies to the location library as a whole
        // rather than only to this client.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        LocationOption.setSensorEnable(true);
        LocationOption.setWifiScan(true);
        LocationOption.setLocationCacheEnable(true);
        locationClient.setLocationOption(LocationOption);
        return locationClient;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command requests one new fix, so every startService call yields at most one
        // position report.
        locationClient.startLocation();
        return START_STICKY;
    }

    /**
     * Notification id 2 is reused, so repeated calls replace one notification. FLAG_UPDATE_CURRENT
     * refreshes the existing PendingIntent for MainActivity rather than creating another.
     */
    private void sendNotification() {
        notification.when = System.currentTimeMillis();
        GotoModuleUtils.openMainMessage(context);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setAction("action_to_main_msg");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context);
        mBuilder.setContentTitle("这就是通知的头")
                .setTicker("这是通知的ticker").setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(2, mBuilder.build());

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroy() {
        Logger.log("RedpackPollingService onDestroy");
        positionPresenter.detachView();
        // The listener is unregistered before the client is destroyed, so no fix reaches the
        // detached presenter.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.onDestroy();
        super.onDestroy();
    }
}
