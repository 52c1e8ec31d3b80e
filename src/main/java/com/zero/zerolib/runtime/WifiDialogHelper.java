/*
 * Shows a dialog warning that the network is not Wi-Fi and reports the button the user pressed,
 * along with the caller's index, to a listener.
 */
package com.zero.zerolib.runtime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class WifiDialogHelper {

    private static WifiDialogHelper instance = new WifiDialogHelper();

    private WifiDialogHelper() {

    }

    public static WifiDialogHelper getInstance() {
        return instance;
    }

    /**
     * Must run on the UI thread with a context able to host a dialog. The index is passed back
     * unchanged so one listener can tell the requests apart.
     */
    private void showNonWifiDialog(final WifiConfirmListener listener,
                                   Context context, final int index) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage("当前非WIFI网络，继续执行会消耗流量");
        dialog.setTitle("提示");
        dialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onContinue(index);
                dialog.dismiss();
            }

        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel(index);
                dialog.dismiss();
            }

        });
        dialog.create().show();
    }

    /**
     * Only the two buttons call it, so closing the dialog any other way reports neither choice.
     */
    public interface WifiConfirmListener {
        void onContinue(int position);

        void onCancel(int position);
    }
}
