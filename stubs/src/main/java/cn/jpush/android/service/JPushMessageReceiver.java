// Stand-in for JPush's service.JPushMessageReceiver (plain stand-in): receives JPush broadcasts and ignores them.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
