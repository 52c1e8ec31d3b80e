package com.melvitra.kcwc.potentialcustomertrack;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

/**
 * 潜客追踪: where a customer-management message of source "qianke" leads. Tracking potential
 * customers starts at the leads home (the leads by source with their new counts, each opening its
 * lead list), so this is CustomerCuesHomeActivity under the message's title.
 */
public class PotentialCustomerTrackActivity extends CustomerCuesHomeActivity {

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView moreButton, TextView titleText) {
        super.setupTitleBar(backButton, moreButton, titleText);
        titleText.setText("潜客追踪");
    }
}
