/*
 * Implements SettingsHelper by detecting the device manufacturer and passing the settings, state
 * and notification calls to the LocableManager singleton, with ReminderManager used for
 * notification reminders.
 */
package com.melvitra.kcwc.callback;

import android.app.NotificationManager;
import android.content.Context;

import com.melvitra.kcwc.receiver.Utils;
import com.melvitra.kcwc.util.LocableManager;
import com.melvitra.kcwc.util.ReminderManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiuiSettingsHelper implements SettingsHelper {
    @Override
    public boolean isMiui(Context context) {
        String manuf = Utils.getManufacturer(context);
        // A case-insensitive search anywhere in the string, so "Xiaomi" or "XIAOMI Inc" both
        // match.
        Pattern p = Pattern.compile("xiaomi", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(manuf);
        return m.find();
    }

    @Override
    public void openSettings(Context context) {
        LocableManager.getInstance().restoreLocable(context);
    }

    @Override
    public void applyState(Context context, boolean Locable, boolean response) {
        LocableManager.getInstance().setLocableState(context,Locable,response);
    }

    @Override
    public void handleNotification(Context context, int notifyId, boolean Locable, boolean response) {
        // A false response with Locable set and notifyId equal to IMPORTANCE_HIGH only clears
        // LocableManager's state.
        if (!response && (NotificationManager.IMPORTANCE_HIGH == notifyId && Locable)) {
            LocableManager.getInstance().clearLocable(context);
            return;
        }
        // Otherwise the reminder fires only when LocableManager decides to intercept.
        if (!LocableManager.getInstance().shouldIntercept(context, notifyId, Locable, response)) {
            return;
        }
        ReminderManager.getInstance().remind(context);
    }
}
