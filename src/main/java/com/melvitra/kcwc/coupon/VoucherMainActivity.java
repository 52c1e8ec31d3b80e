package com.melvitra.kcwc.coupon;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/**
 * Host of "my coupons": runs MyCouponActivity inside itself (MyCouponActivity reads this as its
 * parent) and passes its own extras (index, from_type) on to it.
 */
@SuppressWarnings("deprecation")
public class VoucherMainActivity extends ActivityGroup {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent child = new Intent(this, MyCouponActivity.class);
        if (getIntent().getExtras() != null) {
            child.putExtras(getIntent().getExtras());
        }
        Window window = getLocalActivityManager().startActivity("my_coupon", child);
        setContentView(window.getDecorView());
    }
}
