/*
 * Handles a scanned punch code. registerScanHandler puts a "punch" entry into the scanner's
 * handler map, and each result it receives passes its activity and number to scanPunchCode. That
 * method shows a wait dialog and sends the number in a store-scan request. On the reply it closes
 * the dialog and then either opens the store confirmation page with the number or reports the
 * returned text, finishing the scanning activity in each case. One wait dialog is shared across
 * all calls.
 */
package com.melvitra.kcwc.punch;

import android.app.Activity;
import android.widget.PopupWindow;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.punch.act.PunchStoreConfirmActivity;
import com.melvitra.kcwc.punch.model.NoPowerPopup;
import com.melvitra.kcwc.punch.mvp.PunchStoreScanParamBuilder;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.CommonWaitDialog;

import java.util.HashMap;


public class PunchScanHelper {

    /**
     * Only the latest dialog is tracked, and creating a new one replaces the reference.
     */
    private static CommonWaitDialog waitDialog;

    private PunchScanHelper() {

    }

    public static void scanPunchCode(final Activity activity, final String number) {
        if (!activity.isFinishing()) {
            // A dialog that is still showing means a request is pending, so a repeat scan returns
            // without sending another. If the activity is finishing, no dialog is shown but the
            // request is still sent.
            if (waitDialog == null || !waitDialog.isShowing()) {
                dismissWaitDialog();
                waitDialog = new CommonWaitDialog(activity);
                waitDialog.show();
            } else {
                return;
            }
        }
        PunchStoreScanParamBuilder builder = new PunchStoreScanParamBuilder(activity);
        builder.setNumber(number);
        builder.storeScanQrcode(new ResultListener() {//访问扫描码链接
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onText(String text) {
                dismissWaitDialog();
                // Reply text "3" gets the no-permission popup, and the activity finishes only when
                // that popup is dismissed. Any other text is shown as a toast and the activity
                // finishes at once.
                if (text.equals("3")) {
                    new NoPowerPopup().setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            activity.finish();
                        }
                    }).create(activity).show();
                } else {
                    ToastUtil.show(activity, text);
                    activity.finish();
                }
            }

            @Override
            public void onValue(Object o) {
                dismissWaitDialog();
                PunchStoreConfirmActivity.startWithSnNum(activity, number);
                activity.finish();
            }
        });
    }

    private static void dismissWaitDialog() {
        // Dismissing a dialog whose window has already gone can throw, so the error is printed and
        // does not escape into the reply callback.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void handleScanResult(ScannerCodeActivity.ScanResult scanResult) {
        scanPunchCode(scanResult.activity, scanResult.number);
    }

    public static void registerScanHandler(HashMap<String,SuccessCallback<ScannerCodeActivity.ScanResult>> handlers) {
        // The "punch" key selects this handler, and registering again replaces any earlier handler
        // under that key.
        handlers.put("punch", result -> {
            handleScanResult(result);
        });
    }

}
