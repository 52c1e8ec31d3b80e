/*
 * Car-owner play page whose two BaseActivity hooks are empty, so it sets no title bar content and
 * binds no views.
 */
package com.melvitra.kcwc.play;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 玩车主页面
 */
public class PlayPageActivity extends BaseActivity {

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView rightImage, TextView titleTv) {

    }

    @Override
    protected void setUpViews() {

    }
}
