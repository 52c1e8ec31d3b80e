package com.melvitra.kcwc.me.myline;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * My route plans (NewPlanFragment). Publishers open it with a "type" extra to pick a route: the
 * fragment then hands the choice back through KPlayCarApp values and finishes this screen. Without
 * "type" a route opens its preview.
 */
public class MyLineMainActivity extends BaseActivity {

    private String selectMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        selectMode = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_line_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new NewPlanFragment()).commit();
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText(getSelectMode().equals("") ? "我的路线" : "选择路线");
    }

    /** The "type" the caller passed, or "" when the screen only browses. */
    public String getSelectMode() {
        return selectMode == null ? "" : selectMode;
    }
}
