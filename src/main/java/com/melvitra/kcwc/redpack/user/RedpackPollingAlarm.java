/*
 * Starts and stops a repeating alarm that sends an intent to a given service class. Both methods
 * build the same intent (class, action, own package) with request code 0. That match lets
 * cancelPolling find the PendingIntent that schedulePolling registered, so the two must stay in
 * step.
 */
package com.melvitra.kcwc.redpack.user;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class RedpackPollingAlarm {
    public static final String SERVICE_CLASS_NAME = "com.melvitra.kcwc.redpack.user.RedpackPollingService";

    public static void schedulePolling(Context context, int intervalInSeconds, Class<?> serviceClass, String action) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras instead of
        // creating a second one.
        PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ELAPSED_REALTIME does not wake a sleeping device, and the first trigger time is now, so
        // the first run is immediate. The interval is in milliseconds: 30 seconds becomes 30000.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalInSeconds*1000, pending);
    }

    public static void cancelPolling(Context context, Class<?> serviceClass, String action) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pending);
    }
}
