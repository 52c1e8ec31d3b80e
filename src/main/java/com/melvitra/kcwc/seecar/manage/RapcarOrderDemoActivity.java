/*
 * Shows the activity_rapcarorder_demo layout and closes itself when the rapdemo_iv view is tapped;
 * the title bar callback does nothing.
 */
package com.melvitra.kcwc.seecar.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class RapcarOrderDemoActivity extends BaseActivity {

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView, TextView titleTv) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapcarorder_demo);
    }

    @Override
    protected void setUpViews() {
        // Tapping the image finishes this activity, which returns the user to the previous screen
        // in the back stack.
        this.findViewById(R.id.rapdemo_iv).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                RapcarOrderDemoActivity.this.finish();
            }
        });
    }
}
