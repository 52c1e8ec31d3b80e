/*
 * A wait dialog themed by picture_alert_dialog, which the back key can cancel but an outside touch
 * cannot. Its window animations come from DialogWindowStyle.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.melvitra.kcwc.R;

/**
 ** 等待对话框
 */
public class CommonWaitDialog extends Dialog {
    public Context context;

    public CommonWaitDialog(Context context) {
        super(context, R.style.picture_alert_dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate rather than in the constructor, so the layout is inflated on the first
        // show.
        setContentView(R.layout.base_wait_dialog);

    }

}
