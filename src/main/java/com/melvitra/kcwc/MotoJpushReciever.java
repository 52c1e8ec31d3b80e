/*
 * Receives JPush broadcasts and branches on the intent action. Registration,
 * notification-received, rich-push and connection events are only logged. Custom messages are
 * forwarded to the IM message handler. An opened notification starts MainActivity with the whole
 * extras bundle under msg_jump. The context from the latest onReceive is kept in a field, which
 * formatExtras uses to broadcast an object_id found in the JSON extra. A failure while forwarding
 * to IM is logged and the message dropped.
 */
package com.melvitra.kcwc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.imui.ImMessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送自定义接收器
 */
public class MotoJpushReciever extends BroadcastReceiver {

    private static final String TAG = "JPush";
    /**
     * Overwritten on every onReceive; formatExtras depends on it having been set before it runs.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();
        String extraData = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extraData);

        // The literal action is the receiver of equals, so a null action falls through to the
        // final else branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            forwardToIm(context,bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Intent launch = new Intent(context, MainActivity.class);
            launch.putExtra("msg_jump", bundle);
            // NEW_TASK is needed because a BroadcastReceiver context is not an Activity. CLEAR_TOP
            // reuses an existing MainActivity by finishing the activities above it instead of
            // stacking another one.
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launch);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 汇总 intent extra 数据，extra 中含 object_id 时发送广播
    private String formatExtras(Bundle bundle){
        StringBuilder sb = new StringBuilder();
        // The notification id and the connection flag are read with their typed getters. Every
        // other key except the JSON extra is read as a String and appended as a key/value line.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");                  
                    continue;
                }
                
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // A broadcast is sent only when the extra parses as a JSON object holding
                    // object_id; the extra itself is never appended to the returned text.
                    if (json.has("object_id")) {
                        String object_id = json.optString("object_id");
                        Log.d("JPush", "object_id 1" + object_id);
                        Intent it = new Intent();
                        it.putExtra("id", object_id);
                        it.setAction("com.melvitra.kcwc.waittingpricebr");
                        context.sendBroadcast(it);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
                
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     *
     * @param extras The bundle content.
     */
    private void forwardToIm(Context context, Bundle extras) {
        try {
            ImMessageManager.getInstance().getMessageHandler().handleMessage(extras);
        } catch (Exception ex) {
            // 转发失败时忽略该消息
            Log.e(TAG, "[MyReceiver] forwardToIm failed", ex);
        }
    }
}
