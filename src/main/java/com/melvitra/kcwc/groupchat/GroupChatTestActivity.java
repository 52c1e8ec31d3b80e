/*
 * Bare BaseActivity subclass whose title-bar callback and view setup both do nothing, so it adds
 * no behaviour of its own.
 */
package com.melvitra.kcwc.groupchat;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class GroupChatTestActivity extends BaseActivity {
    @Override
    protected void titleBarCallback(ImageButton titleBarBackButton, FunctionView functionView, TextView textView) {

    }

    @Override
    protected void setUpViews() {

    }
}
