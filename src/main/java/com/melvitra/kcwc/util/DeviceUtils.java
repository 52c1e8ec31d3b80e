/*
 * Reads the device brand and model from Build, substituting "未知" when either is empty. It also
 * reads the telephony device id, but only when READ_PHONE_STATE is granted.
 */
package com.melvitra.kcwc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

	protected static final String DEVICE_ID_FILE = "device_id.xml";
	protected static final String DEVICE_ID_KEY = "device_id";
	protected static UUID deviceUuid = null;

	/**
	 * 获取手机品牌
	 */
	public static String getBrand(){
		String brand = Build.BRAND;
		if (TextUtils.isEmpty(brand)) {
			brand = "未知";
		}
		return brand;
	}

	/**
	 * 获取手机型号
	 */
	public static String getModel() {
		String model = Build.MODEL;
		if (TextUtils.isEmpty(model)) {
			model = "未知";
		}
		// Only the model is trimmed; the brand is returned as stored.
		return model.trim();
	}

	public static String getImei(Context context) {
		// Without the permission, this returns "" before TelephonyManager is touched, and a null
		// id is also mapped to "".
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId =telephonyManager.getDeviceId();
		if(deviceId==null){
		   deviceId="";
		}
		return deviceId;
	}
}
