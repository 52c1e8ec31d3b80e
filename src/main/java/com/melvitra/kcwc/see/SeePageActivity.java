/*
 * Activity whose title-bar callback and view setup both do nothing, so it adds no behaviour of its
 * own beyond BaseActivity.
 */
package com.melvitra.kcwc.see;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 看页面
 */
public class SeePageActivity extends BaseActivity {

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFuncView, TextView titleTv) {

    }

    @Override
    protected void setUpViews() {

    }

}
