// Stand-in for the ShareInstall SDK (install attribution, plain stand-in). No attribution server exists here: the
// wake-up parameters are the query of the link that opened the app (the launching intent's data), as a JSON
// object, or "{}" when the app was opened without a link.
package com.sh.sdk.shareinstall;

import android.content.Intent;
import android.net.Uri;

import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

import org.json.JSONObject;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
        if (listener == null) return;
        JSONObject params = new JSONObject();
        Uri data = intent == null ? null : intent.getData();
        if (data != null && data.isHierarchical()) {
            try {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } catch (Exception ignored) {
            }
        }
        listener.onGetWakeUpFinish(params.toString());
    }
}
