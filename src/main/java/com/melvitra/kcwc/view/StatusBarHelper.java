package com.melvitra.kcwc.view;

import android.app.Activity;
import android.view.View;

/**
 * The same status bar handling as StatusBarUtil, under the names one screen uses.
 */
public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** 0 (transparent) to 1 (black). */
    public static void setAlpha(float alpha) {
        StatusBarUtil.setStatusBarAlpha((int) (alpha * 255));
    }

    public static void setTranslucent(Activity activity) {
        StatusBarUtil.immerse(activity);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarUtil.setIconMode(activity);
    }

    public static void fitTitleBar(Activity activity, View titleBar) {
        StatusBarUtil.fitTitleBar(activity, titleBar);
    }
}
