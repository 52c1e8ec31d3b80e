package com.melvitra.kcwc.util;

import android.content.Context;

import com.melvitra.kcwc.R;

/**
 * Reminds the user when a notification was held back because the app is locked and nobody is
 * signed in (see LocableManager.shouldIntercept): it asks the user to sign in to see it.
 */
public class ReminderManager {

    public static ReminderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        static final ReminderManager INSTANCE = new ReminderManager();
    }

    public void remind(Context context) {
        ToastUtil.show(context, context.getString(R.string.reminder_login_to_view));
    }
}
