// Stand-in for syd_camera's permission helper: asks for runtime permissions and reports grant or denial (and
// whether the user chose not to be asked again) to the callback registered for the request code.
package com.oden.syd_camera.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied(String[] permissions, boolean doNotAskAgain);
    }

    private static final SparseArray<PermissionCallback> CALLBACKS = new SparseArray<>();

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        if (activity == null) return;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onPermissionGranted();
            return;
        }
        CALLBACKS.put(requestCode, callback);
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = CALLBACKS.get(requestCode);
        if (callback == null) return;
        CALLBACKS.remove(requestCode);
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (activity != null && Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    doNotAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) callback.onPermissionGranted();
        else callback.onPermissionDenied(denied.toArray(new String[0]), doNotAskAgain);
    }
}
