/*
 * Hosts the unopened cash red packet layout. In setUpViews it requires a logged-in user and reads
 * the red packet ids from the launching intent. It implements RedpackCloseListener, so whatever
 * holds it as a listener can close it with close(). The two static launchers start
 * UnopenCashredpackActivity rather than this class, putting the "id" and, optionally, "id2" extras
 * on the intent.
 */
package com.melvitra.kcwc.redpack.userpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.redpack.user.UnopenCashredpackActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 未拆的现金红包
 *
 */
public class RedpackActivity extends BaseActivity implements RedpackCloseListener {

    private String userId;
    private Intent intent;

    /**
     * Both ids stay 0 when the extra is missing, or when setUpViews returns early for a missing
     * login.
     */
    private int redpackId = 0;
    private int secondaryId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpack);
    }

    @Override
    protected void setUpViews() {
        // Reads the user through ContextUtil's context. An empty id opens login and finishes
        // before the intent is read.
        userId = UserUtil.getUserIdString(ContextUtil.getContext());
        if (TextUtils.isEmpty(userId)) {
            LoginActivity.start(ContextUtil.getContext());
            finish();
            return;
        }
        intent = getIntent();
        redpackId = intent.getIntExtra("id", 0);
        secondaryId = intent.getIntExtra("id2", 0);
    }

    @Override
    protected void titleBarCallback(ImageButton view, FunctionView functionView, TextView textView) {
    }

    public static void launchUnopenCashRedpack(Context context, int id, int id2) {
        Intent intent = new Intent(context,UnopenCashredpackActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("id2",id2);
        context.startActivity(intent);
    }

    /**
     * Leaves "id2" off the intent, so a reader calling getIntExtra("id2", 0) gets 0.
     */
    public static void launchUnopenCashRedpack(Context context, int id) {
        Intent intent = new Intent(context,UnopenCashredpackActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void close() {
        finish();
    }
}
