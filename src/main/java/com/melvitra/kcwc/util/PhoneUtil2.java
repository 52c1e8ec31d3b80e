package com.melvitra.kcwc.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.melvitra.kcwc.app.KPlayCarApp;

/**
 * Phone actions (open the dialer with a number, write an SMS) and the device facts sent with
 * logins and reports.
 */
public class PhoneUtil2 {

    /** Opens the dialer with the number filled in; a blank number shows a toast. */
    public static void callPhone(Context context, String phone) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtil.showToast(context, "暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        start(context, intent);
    }

    public static void call(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void dial(Context context, String phone) {
        callPhone(context, phone);
    }

    /** Opens the SMS editor addressed to phone, with body filled in. */
    public static void sendSms(Context context, String phone, String body) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
        intent.putExtra("sms_body", body == null ? "" : body);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "无法打开");
        }
    }

    /** The IMEI, "" without the phone-state permission. */
    public static String getImei() {
        Context context = KPlayCarApp.getAppContext();
        return context == null ? "" : DeviceUtils.getImei(context);
    }

    /** A stable id of this installation. */
    public static String getDeviceId() {
        Context context = KPlayCarApp.getAppContext();
        return context == null ? "" : UserUtil.getDeviceId(context);
    }

    /** Brand, model and Android version, e.g. "Xiaomi,MI 8,9". */
    public static String getPhoneInfo() {
        return DeviceUtils.getBrand() + "," + DeviceUtils.getModel() + "," + Build.VERSION.RELEASE;
    }
}
