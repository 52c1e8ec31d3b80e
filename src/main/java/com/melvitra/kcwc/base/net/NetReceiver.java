/*
 * Broadcast receiver that copies the boolean extra "is_slow_net_speed" into a static flag on the
 * app class, using false when the extra is missing.
 */
package com.melvitra.kcwc.base.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.app.KPlayCarApp;

public class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KPlayCarApp.isSlowNetSpeed = intent.getBooleanExtra("is_slow_net_speed", false);
    }
}
