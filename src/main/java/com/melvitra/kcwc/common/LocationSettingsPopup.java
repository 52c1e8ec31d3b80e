/*
 * Configures a JifenPopup with the location prompt layout, an autoDismissDelay of -1 and no
 * dismiss task; its ok button leads the user to the system location settings screen.
 */
package com.melvitra.kcwc.common;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

public class LocationSettingsPopup extends JifenPopup.Builder{

    public LocationSettingsPopup() {
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_punch_open_location;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        contentView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before launching the settings activity through the clicked
                // view's context.
                popup.dismissPopup();

                Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                v.getContext().startActivity(gpsOptionsIntent);
            }
        });
    }
}
