/*
 * Turns a red-packet reference into the right screen and then closes itself. It is started with
 * trigger and distribute ids, plus an optional QR code, either directly or through the scan
 * handlers added by registerSchemeHandlers, which pull those ids out of a scanned URL. onCreate
 * reads the extras, binds a RedpackLaunchPresenter to launchView, and then either opens
 * RedpackNewDetailActivity at once or asks the presenter whether the packet belongs to a group.
 * The answer comes back through launchView, which opens the detail or list screen, or shows a
 * toast, and then finishes.
 */
package com.melvitra.kcwc.redpacknew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.redpacknew.list.RedPacketListActivity;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;

public class RedPacketLaunchActivity extends AppCompatActivity {
    /**
     * Intent extra key for the scanned QR content; loadRedpack forwards it to the presenter, which
     * sends it as the qrcode query parameter only when it is non-empty.
     */
    public static final String KEY_QR_CODE = "key_qr_code";
    /**
     * Read from the "id" and "id2" extras that startRedpackLaunch and startSpecifiedRedpackLaunch
     * write; either can be null.
     */
    public String triggerId, distributeId;
    /**
     * When true, loadRedpack skips the network check and opens the detail screen straight away.
     */
    public boolean specifySingle;
    public String qrCode;

    RedpackLaunchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before the presenter is created, so loadRedpack below already sees
        // the ids, the flag and the QR code.
        readIntentExtras();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redpacket_launch);
        // createPresenter must run before loadRedpack, because loadRedpack calls
        // presenter.loadRedpack and presenter is only set here.
        createPresenter();
        loadRedpack();
    }

    private void createPresenter() {
        presenter = new RedpackLaunchPresenter();
        presenter.bindView(launchView);
    }

    /**
     * Each outcome callback (detail, list, error, network failure) finishes this activity, so the
     * launcher never stays on the back stack once the presenter answers.
     */
    private RedpackLaunchView launchView = new RedpackLaunchView() {
        @Override public void showRedpackDetail(String redpackId, String distributeId) {
            RedpackNewDetailActivity.startDetail(RedPacketLaunchActivity.this, redpackId, distributeId);
            finish();
        }

        @Override public void showRedpackList(RedPacketListBean bean) {
            RedPacketListActivity.startWithBean( RedPacketLaunchActivity.this,bean);
            finish();
        }

        @Override public void showRedpackError(String code, String msg) {
            ToastUtil.showToast(RedPacketLaunchActivity.this, msg);
            finish();
        }

        @Override public void setLoadingIndicator(boolean active) {
        }

        @Override public void showLoadingTasksError() {
            ToastUtil.showToast(RedPacketLaunchActivity.this, "网络不给力~");
            finish();
        }

        @Override public Context getContext() {
            return RedPacketLaunchActivity.this;
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the view and drops the reference so the presenter no longer points back at this
        // destroyed activity.
        if ( presenter != null ) {
            presenter.detachView();
            presenter = null;
        }

        super.onDestroy();
    }

    private void readIntentExtras() {
        triggerId = getIntent().getStringExtra("id");
        distributeId = getIntent().getStringExtra("id2");
        specifySingle = getIntent().getBooleanExtra("key_specify_single", false);
        qrCode = getIntent().getStringExtra(KEY_QR_CODE);
    }

    private void loadRedpack() {
        // The specified path never touches the presenter, so no network request is made and the
        // activity closes right after starting the detail screen.
        if (specifySingle) {
            RedpackNewDetailActivity.startDetail(RedPacketLaunchActivity.this, triggerId, distributeId);
            finish();

            return;
        }
        presenter.loadRedpack(triggerId, distributeId, qrCode);
    }

    /**
     * Adds two entries to the caller's map, keyed by the text a scanned code is matched against;
     * each entry sends the ScanResult to the matching handler below.
     */
    public static void registerSchemeHandlers(final HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> map) {
        map.put("redpkg/transfer", (result -> {
            handleTransferScheme(result);
        }));
        map.put("apppath=single_redpacket", (result -> {
            handleSingleRedpackScheme(result);
        }));
    }

    private static void handleTransferScheme(ScannerCodeActivity.ScanResult result) {
        // Only a scan that started from a BaseActivity is handled; for any other source the scan
        // is ignored.
        if (result.source instanceof BaseActivity) {
            openTriggerFromUrl(result.content, (BaseActivity) result.source, true);
        }
    }

    private static void handleSingleRedpackScheme(ScannerCodeActivity.ScanResult result) {
        if (result.source instanceof BaseActivity) {
            openRedpackFromUrl(result.content, (BaseActivity) result.source, true);
        }
        // Runs whatever the source type is, handing Activity::finish to the result so the scanner
        // can be closed.
        result.handle(Activity::finish);
    }

    private static void openRedpackFromUrl(String scanCode, BaseActivity source, boolean passViaRouter) {
        // The hash route is flattened so the query becomes readable; with "/#/" left in, "?" sits
        // inside the fragment and getQueryParameter returns null. Example:
        // "a/#/b?redpack_trigger_id=7" becomes "a/b?redpack_trigger_id=7", and the trigger id
        // reads as "7".
        scanCode = scanCode.contains("/#/") ? scanCode.replace("/#/", "/") : scanCode;
        Uri uri = Uri.parse(scanCode);

        String distributeId = uri.getQueryParameter("distribute_id");
        String triggerId = uri.getQueryParameter("redpack_trigger_id");
        String qrCodeContent = uri.getQueryParameter("qrcode");
        // Only the trigger id is required here; distribute_id and qrcode may be missing and are
        // passed on as null.
        if (TextUtils.isEmpty(triggerId)) {
            ToastUtil.showToast(source, "无效的红包！");
        } else {
            if (passViaRouter) {
                ModuleNavigator.openRedPacketLaunch(source, triggerId, distributeId, ModuleNavigator.createExtra(KEY_QR_CODE, qrCodeContent));
            } else {
                RedpackNewDetailActivity.startDetail(source, triggerId, null);
            }
        }
    }

    private static void openTriggerFromUrl(String url, BaseActivity source, boolean passViaRouter) {
        url = url.contains("/#/") ? url.replace("/#/", "/") : url;
        Uri uri = Uri.parse(url);

        String distributeId = uri.getQueryParameter("distribute_id");
         String triggerId = uri.getQueryParameter("trigger_id");
        String qrCode = uri.getQueryParameter("qrcode");
        // Unlike openRedpackFromUrl, this path needs both trigger_id and qrcode. On failure it
        // still finishes the source, so the scanner closes on every path.
        if (TextUtils.isEmpty(triggerId) || TextUtils.isEmpty(qrCode)) {
            ToastUtil.showToast(source, "无效的红包！");
            source.finish();
            return;
        }

        if (passViaRouter) {
            ModuleNavigator.openRedPacketLaunch(source, triggerId, distributeId, ModuleNavigator.createExtra(KEY_QR_CODE, qrCode));
        } else {
            RedpackNewDetailActivity.startDetail(source, triggerId, null);
        }

        source.finish();
    }

    /**
     * Leaves out "key_specify_single", so onCreate reads false and the presenter's network check
     * decides between the detail and list screens.
     */
    public static void startRedpackLaunch(Context context, String id, String id2,
                                          ModuleNavigator.ExtraArg... extras) {
        Intent intent = new Intent(context, RedPacketLaunchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("id2", id2);
        ModuleNavigator.applyExtras(intent, extras);

        context.startActivity(intent);
    }

    /**
     * Passing specify as true opens the detail screen directly and skips the group check.
     */
    public static void startSpecifiedRedpackLaunch(Context context, String id, String id2, boolean specify,
                                                   ModuleNavigator.ExtraArg... extras) {
        Intent intent = new Intent(context, RedPacketLaunchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("id2", id2);
        intent.putExtra("key_specify_single", specify);
        ModuleNavigator.applyExtras(intent, extras);

        context.startActivity(intent);
    }
}
