/*
 * Shows the apply-for-host status screen. DbActivity inflates the layout from getLayoutId into a
 * TopicApplyHostBinding, and the title bar gets a back action and a title; nothing else is set up.
 */
package com.melvitra.kcwc.me.topic;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.TopicApplyHostBinding;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 申请主持人状态
 */
public class TopicApplyHostStatusActivity extends DbActivity<TopicApplyHostBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_apply_host;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView funcView, TextView titleTv) {
        setBackClickListener(backBtn);
        titleTv.setText("申请主持人");
    }
}
