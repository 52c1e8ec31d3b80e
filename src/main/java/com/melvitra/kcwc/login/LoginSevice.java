package com.melvitra.kcwc.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melvitra.kcwc.util.UserUtil;

/**
 * Started once a login has been saved: loads the signed-in user's message settings (vibration,
 * sound, night mode) through MessageSetingService, then stops. Without a token it stops at once.
 */
public class LoginSevice extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!TextUtils.isEmpty(UserUtil.getToken(this))) {
            startService(new Intent(this, MessageSetingService.class));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
