package com.melvitra.kcwc.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.friend.carfriend.CarFriendScanActions;
import com.melvitra.kcwc.groupchat.GroupScanCodeConfirmActivity;
import com.melvitra.kcwc.me.hotpot.ScanWriteOffResultActivity;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.punch.PunchScanHelper;
import com.melvitra.kcwc.redpack.user.RedpackUnwrapHandler;
import com.melvitra.kcwc.redpacknew.RedPacketLaunchActivity;
import com.melvitra.kcwc.redpacknew.verification.RedPacketVerificationActivity;
import com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment;
import com.melvitra.kcwc.see.shop.share.ShopShareFragment;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 扫一扫. Device stand-in: reading a code needs a camera, so this screen takes the scanned text
 * from the "scan_text" extra (dispatched at once) or from its input field, and hands it to
 * handleScanResult. That routes the text by key to the handlers the features register (a
 * "place" query equal to a key wins; otherwise the longest key contained in the text). Unmatched
 * web links open in CommonWebActivity; any other text is shown. The handlers close this screen
 * themselves where they mean to.
 */
public class ScannerCodeActivity extends BaseActivity {

    public static final String EXTRA_SCAN_TEXT = "scan_text";

    private static HashMap<String, SuccessCallback<ScanResult>> handlers;

    private EditText inputEt;

    /** What one scan carries to its handler. */
    public static class ScanResult {
        public Activity activity;
        public Context context;
        /** The screen the scan came from (this scanner, or the caller of handleScanResult). */
        public Object source;
        /** The scanned text; text and url hold the same. */
        public String content;
        public String text;
        public String url;
        /** The scanned text; a handler may replace it with the part it works on. */
        public String data;
        /** The "number" query of the scanned link, or the whole text. */
        public String number;

        public ScanResult(Activity activity, String content) {
            this.activity = activity;
            this.context = activity;
            this.source = activity;
            this.content = content;
            this.text = content;
            this.url = content;
            this.data = content;
            String n = null;
            try {
                n = Uri.parse(content).getQueryParameter("number");
            } catch (Exception e) {
                // not a hierarchical link
            }
            this.number = TextUtils.isEmpty(n) ? content : n;
        }

        /** Runs action with the activity of the scan, if it is still there. */
        public void withActivity(SuccessCallback<Activity> action) {
            if (activity != null && action != null) {
                action.onSuccess(activity);
            }
        }

        public void handle(SuccessCallback<Activity> action) {
            withActivity(action);
        }
    }

    private static synchronized HashMap<String, SuccessCallback<ScanResult>> getHandlers() {
        if (handlers == null) {
            handlers = new HashMap<>();
            CarFriendScanActions.registerActions(handlers);
            ShopShareFragment.registerHandlers(handlers);
            SaleShareFragment.registerScanHandler(handlers);
            PunchScanHelper.registerScanHandler(handlers);
            EnterRoomActivity.registerScanHandler(handlers);
            ShakeWinningRecordActivity.registerScheme(handlers);
            YiyVerificationActivity.registerScanHandler(handlers);
            RedpackUnwrapHandler.registerHandlers(handlers);
            RedPacketLaunchActivity.registerSchemeHandlers(handlers);
            RedPacketVerificationActivity.registerHandler(handlers);
            // A group's QR code (GroupQrcodeActivity) opens the group's join screen with the code.
            handlers.put("getGroupQrcodeConfirmInfo", r -> {
                GroupScanCodeConfirmActivity.start(r.activity, r.content);
                if (r.activity instanceof ScannerCodeActivity) {
                    r.activity.finish();
                }
            });
            // A coupon's write-off QR (JInliPrizeBooksActivity's: <host>/#/scan/coupon?code=) is written off with its code.
            handlers.put("#/scan/coupon?code=", r -> {
                ScanWriteOffResultActivity.start(r.activity, Uri.parse(Uri.parse(r.content).getFragment()).getQueryParameter("code"));
                if (r.activity instanceof ScannerCodeActivity) {
                    r.activity.finish();
                }
            });
        }
        return handlers;
    }

    /**
     * Routes a scanned text to the handler of its key. Returns false when no handler matches.
     */
    public static boolean handleScanResult(String text, Activity activity) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        HashMap<String, SuccessCallback<ScanResult>> map = getHandlers();
        SuccessCallback<ScanResult> handler = null;
        try {
            String place = Uri.parse(text).getQueryParameter("place");
            if (place != null) {
                handler = map.get(place);
            }
        } catch (Exception e) {
            // not a hierarchical link
        }
        if (handler == null) {
            List<String> keys = new ArrayList<>(map.keySet());
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return b.length() - a.length();
                }
            });
            for (String key : keys) {
                if (text.contains(key)) {
                    handler = map.get(key);
                    break;
                }
            }
        }
        if (handler == null) {
            return false;
        }
        handler.onSuccess(new ScanResult(activity, text));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_code);
        String scanned = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (!TextUtils.isEmpty(scanned)) {
            onScanned(scanned);
        }
    }

    @Override
    protected void setUpViews() {
        inputEt = (EditText) findViewById(R.id.scanner_input);
        findViewById(R.id.scanner_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast(ScannerCodeActivity.this, "请输入二维码内容");
                    return;
                }
                onScanned(text);
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("扫一扫");
        }
    }

    private void onScanned(String text) {
        if (handleScanResult(text, this)) {
            return;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            CommonWebActivity.startWebPage(this, "", text);
            finish();
        } else {
            ToastUtil.showToast(this, "扫描结果：" + text);
        }
    }
}
