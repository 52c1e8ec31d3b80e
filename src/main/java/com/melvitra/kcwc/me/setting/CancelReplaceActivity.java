/*
 * Screen that reads a "title" extra from its starting intent and binds the cancel button, layouts
 * and phone text view. onCreate sets the layout. The activity registers itself as the button's
 * click listener, so taps go to onClick, which defers to the base class and then branches on the
 * view id.
 */
package com.melvitra.kcwc.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class CancelReplaceActivity extends BaseActivity {

    private String title;
    private Button cancelBindButton;
    private LinearLayout cancelContainer;
    private RelativeLayout cancelLayout;
    private TextView phoneView;

    @Override
    protected void setUpViews() {
        // getStringExtra yields null when the intent carries no "title" extra.
        title = getIntent().getStringExtra("title");

        cancelBindButton = (Button) findViewById(R.id.cancel_bind_btn);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancel_rl);
        cancelContainer = (LinearLayout) findViewById(R.id.cancel_ll);
        phoneView = (TextView) findViewById(R.id.cancel_phone);

        cancelBindButton.setOnClickListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTV) {
        backEvent(backBtn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_replace);

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, before this class's own id switch.
        super.onClick(v);

        switch (v.getId()){
            case R.id.cancel_code_tv:
                break;
        }
    }
}
