/*
 * Shows the screen confirming that a red packet was created: it loads its layout and gives the
 * title bar a title and a "完成" button, and both that button and the back button are handed to
 * backEvent.
 */
package com.melvitra.kcwc.redpack;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Description  创建成功
 */
public class RedpackCreateSuccessActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createsuccess);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView,
                                    TextView titleTv) {
        titleTv.setText("创建成功");
        backEvent(backBtn);

        functionView.setText("完成");
        // The function button gets the same backEvent handling as the back button, so both leave
        // the same way.
        backEvent(functionView);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
