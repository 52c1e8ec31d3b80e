/*
 * Activity whose view setup and title-bar callback are both left empty.
 */
package com.melvitra.kcwc.friend.lottery;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 锦鲤之前月区 信息
 */

public class JInliBeforeMonthInfoActivity extends BaseActivity {
    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView funcView, TextView titleTextView) {

    }
}
