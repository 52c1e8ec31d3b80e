package com.melvitra.kcwc.driving.driv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Detail of a "cycle" (self-drive) event, opened from messages and a store's event list with the
 * event id as a String under "id". The self-drive detail screen shows these events; it reads the
 * id as an int, so this converts it and hands over.
 */
public class DrivingDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = (int) ToastUtil.parseNumber(getIntent().getStringExtra("id"));
        if (id > 0) {
            SelfDriveDetailActivity.startWithId(this, id);
        } else {
            ToastUtil.show(this, "活动不存在");
        }
        finish();
    }
}
