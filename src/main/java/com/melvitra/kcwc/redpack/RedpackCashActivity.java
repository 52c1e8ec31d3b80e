package com.melvitra.kcwc.redpack;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

/**
 * Creates a cash redpack (the "现金红包" entry of the redpack manager's create menu). It is the cash
 * redpack form of RedpackCashEditActivity started without an "id": nothing is loaded, and the
 * save sends id 0, so the server creates a new redpack.
 */
public class RedpackCashActivity extends RedpackCashEditActivity {

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView) {
        super.titleBarCallback(left, right, centerTextView);
        centerTextView.setText("创建现金红包");
    }
}
