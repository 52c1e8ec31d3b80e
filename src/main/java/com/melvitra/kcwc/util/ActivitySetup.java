package com.melvitra.kcwc.util;

import android.app.Activity;
import android.view.WindowManager;

/** Window setup of the start screen: full screen, without the status bar. */
public class ActivitySetup {

    public static void apply(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
