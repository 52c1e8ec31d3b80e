/*
 * Collects a code in codeEdit and hands it on when the check button is tapped; this screen itself
 * checks nothing.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Merchant write-off of a coupon: the code the customer shows is entered here and checked on
 * CouponScanCheckResultAcitivity (extra "id" = the code).
 */
public class ScanOffCouponActivity extends BaseActivity {

    private EditText codeEdit;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScanOffCouponActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start the screen from a non-Activity context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_off_coupon);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("代金券核销");
        }
    }

    @Override
    protected void setUpViews() {
        codeEdit = (EditText) findViewById(R.id.scan_off_code);
        Button check = (Button) findViewById(R.id.scan_off_check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the code are trimmed, so an entry of only spaces counts as empty
                // and shows the prompt instead of opening the check.
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(mContext, "请输入券码");
                    return;
                }
                Intent intent = new Intent(mContext, CouponScanCheckResultAcitivity.class);
                // The code goes as text under "id", so a code such as "A01" is passed unchanged.
                intent.putExtra("id", code);
                startActivity(intent);
            }
        });
    }
}
