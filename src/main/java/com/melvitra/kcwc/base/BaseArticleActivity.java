/*
 * Gives news-style pages a BaseActivity base whose title bar callback and view setup do nothing,
 * so subclasses start with empty hooks.
 */
package com.melvitra.kcwc.base;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

/**
 * Description:服务于新闻风格的页面
 */
public abstract  class BaseArticleActivity extends BaseActivity{


    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView fnView, TextView tvTitle) {

    }

    @Override
    protected void setUpViews() {

    }

    private void init(){
    }
}
