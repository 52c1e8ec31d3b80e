/*
 * Broadcast receiver that recomputes the network state with NetworkUtil on each broadcast and
 * stores it in a static field of the app class.
 */
package com.melvitra.kcwc.base.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.app.KPlayCarApp;

/**
 * 网络状态监听
 */
public  class NetworkStateReceiver extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent) {

		KPlayCarApp.netState = NetworkUtil.getNetworkState(context);

	}
}
