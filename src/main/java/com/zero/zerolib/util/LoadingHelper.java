/*
 * Keeps at most one progress dialog through a lazily created shared instance: show first dismisses
 * any earlier dialog, then builds a cancelable one over the activity, or over the context when no
 * activity is given.
 */
package com.zero.zerolib.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time, shown over the given activity (or context) while a request runs.
 */
public class LoadingHelper {
    private static LoadingHelper instance;
    private ProgressDialog dialog;

    public static synchronized LoadingHelper getInstance() {
        if (instance == null) instance = new LoadingHelper();
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void show(Activity activity, Context context, String message) {
        dismiss();
        Context host = activity != null ? activity : context;
        // With no host, or with an activity that is finishing, show returns and leaves dialog
        // null.
        if (host == null || (host instanceof Activity && ((Activity) host).isFinishing())) return;
        dialog = new ProgressDialog(host);
        dialog.setMessage(message == null ? "加载中..." : message);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }
}
