/*
 * Popup shown when there is no network connection. Its ok button closes the popup and opens the
 * system wireless settings. createDismissTask returns null, and the delay is set to -1 at
 * construction.
 */
package com.melvitra.kcwc.punch.model;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

/**
 * 无网络提示
 */
public class NoNetPopup extends JifenPopup.Builder {

    String message;

    public NoNetPopup() {
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_punch_nonet;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        ((TextView) contentView.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the settings screen starts, and the clicked view
                // supplies the context used to start it.
                popup.dismissPopup();

                Intent intent = null;
                //判断手机系统的版本  即API大于10 就是3.0或以上版本
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    // Older systems get no public action, so the intent names the settings package
                    // and activity class directly.
                    intent = new Intent();
                    intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                }
                v.getContext().startActivity(intent);
            }
        });
    }

    public NoNetPopup setMessage(String message) {
        this.message = message;
        return this;
    }


}
