/*
 * Shows a system notification, with vibration and ringtone, for chat messages that arrive while
 * the app is in the background; foreground arrivals are only logged. init must run first, because
 * it stores the context, fetches the notification, audio and vibrator services and, on Android O
 * and later, creates the channel that buildNotification posts to. notifyNewMessage runs
 * postNotification, then showNotification, buildJumpIntent and buildNotification, and then
 * vibrateAndRing. lastNotifyTime and the cached ringtone are shared across calls to throttle and
 * reuse the alert.
 */
package com.melvitra.kcwc.imui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.JpushJumpModel;
import com.melvitra.kcwc.util.JsonUtils;
import com.melvitra.kcwc.util.PrefUtils;

public class ChatNotifier  {
    private static final String CHANNEL_NAME = "Default Channel";
    private static final String CHANNEL_DESCRIPTION = "this is default channel!";

    public static final String DEFAULT_CHANNEL_ID = "default";

    private NotificationManager notificationManager;

    private NotificationChannel notificationChannel;

    private final String tag = "EaseNotifier";


    private Context context;

    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected Ringtone ringtone;


    protected String packageName;

    protected int pendingCount = 0;

    protected long lastNotifyTime;
    /**
     * Every background notification reuses this id, so a newer message replaces the shown
     * notification instead of stacking another one.
     */
    protected static int NOTIFY_ID = 278; // start notification id
    protected static int NOTIFY_ID_SILENT = 302; // start notification id for message that don't need notify

    /**
     * Synchronized so that concurrent arrivals post and alert one at a time on this instance.
     */
    public synchronized void notifyNewMessage(Bundle extras) {
        if (EasyUtils.isAppRunningForeground(context)) {
            Logger.log("easechat run 前台");
        }else {
            Logger.log("easechat run 后台");
            // isForeground is always false on this path, so the notification stays in the shade
            // under NOTIFY_ID.
            postNotification(extras,false);
            vibrateAndRing();
        }
    }

    /**
     * 发送通知
     */
    protected void postNotification(Bundle extras, boolean isForeground) {
        showNotification(extras,isForeground,true);
    }

    private void showNotification(Bundle extras, boolean isForeground, boolean isMuteWhenForeground) {
        try {
            JpushJumpModel jpushJumpModel = JsonUtils.fromJson(extras.getString("cn.jpush.android.EXTRA"),JpushJumpModel.class);

            // The notification title is the app's label as read from the package manager.
            String contentTitle = (String) context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo());


            // The intent carries the whole extras bundle, so MainActivity gets the push data under
            // "msg_jump".
            Intent msgIntent = buildJumpIntent( extras);
            // NOTIFY_ID is also the request code, and FLAG_UPDATE_CURRENT means every new message
            // overwrites the extras of the single pending intent kept for it.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // create and send notification
            if (isMuteWhenForeground && !isForeground) {
                // Counts the background notifications posted since this instance was created;
                // nothing shown here resets it.
                pendingCount++;
            }

            Notification notification = buildNotification( "来了条新消息 ", mPendingIntent, contentTitle).build();

            if (isForeground) {
                // In the foreground branch the notification is posted and cancelled at once, so
                // nothing stays in the shade.
                notificationManager.notify(NOTIFY_ID_SILENT, notification);
                notificationManager.cancel(NOTIFY_ID_SILENT);
            } else {
                notificationManager.notify(NOTIFY_ID, notification);
            }

        } catch (Exception e) {
            // Any failure, such as bad extras, drops this notification, and the caller is not
            // told.
            e.printStackTrace();
        }
    }

    @NonNull
    private Intent buildJumpIntent(Bundle bundle) {
        Intent msgIntent = new Intent(context,MainActivity.class);
        msgIntent.putExtra("msg_jump",bundle);
        return msgIntent;
    }

    @NonNull
    private NotificationCompat.Builder buildNotification(String msg, PendingIntent mPendingIntent, String contentTitle) {
        NotificationCompat.Builder builder;
        // On O and later the builder must name a channel, and init creates that channel; older
        // versions take a priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this.context, DEFAULT_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(this.context);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        builder.setSmallIcon(this.context.getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);

        builder.setContentTitle(contentTitle);
        builder.setTicker(msg);
        builder.setContentText(msg);
        builder.setContentIntent(mPendingIntent);

        return builder;
    }



    public ChatNotifier init(Context context) {
        this.context = context;
        notificationManager =
                (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the channel again with the same id just updates it, so calling init more than
        // once is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(DEFAULT_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);

        vibrator = (Vibrator)this.context.getSystemService(Context.VIBRATOR_SERVICE);

        packageName = this.context.getApplicationInfo().packageName;
        return this;
    }

    /**
     * 消息震动
     *
     */
    public void vibrateAndRing() {

        // lastNotifyTime starts at 0, so the first call always passes; a second message 400 ms
        // after it returns here with no vibration or sound.
        if(System.currentTimeMillis() - lastNotifyTime < 1000) {
            // received new messages within 1 seconds, skip play ringtone/vibration
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        try {
            // The pattern is 0 ms delay, 180 ms on, 80 ms off, 120 ms on; -1 plays it once without
            // repeating.
            long[] buffer = {0, 180, 80, 120};
            if(PrefUtils.isVibrateEnabled(context)){
                vibrator.vibrate(buffer, -1);
            }

            // The default notification ringtone is looked up once and cached; if none exists the
            // method returns, and only the vibration has happened.
            if(ringtone == null){
                Uri defNotionUri =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                this.ringtone = RingtoneManager.getRingtone(context,defNotionUri);
                if (ringtone == null) {
                    EMLog.d(tag, "cant find ringtone at:" + defNotionUri.getPath());
                    return;
                }
            }

            // Skipping this while a ringtone is playing keeps one alert from restarting over
            // another.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;

                if (PrefUtils.isSoundEnabled(context)) {
                    ringtone.play();
                }
                // On Samsung devices a background thread stops the ringtone after 3 seconds if it
                // is still playing.
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    Thread ctlThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    ctlThread.start();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
