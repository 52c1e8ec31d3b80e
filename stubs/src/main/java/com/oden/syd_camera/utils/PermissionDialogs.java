// Stand-in for syd_camera's permission dialogs: explains a denied permission and either asks again or opens the
// app's settings page.
package com.oden.syd_camera.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionDialogs {
    public static void showSettingsDialog(final Activity activity, String permissionName) {
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setMessage("请在设置中允许使用" + permissionName + "权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showRationaleDialog(final Activity activity, String permissionName, final String[] permissions,
                                           final int requestCode) {
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setMessage("需要" + permissionName + "权限才能继续")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) activity.requestPermissions(permissions, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
