/*
 * Wraps the loading layout in a dialog that ignores outside touches and keeps its LoadView's
 * visibility in step with show and dismiss. The LoadView starts and stops its own animation when
 * its visibility changes.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.melvitra.kcwc.R;

public class LoadDialog extends Dialog {

    public LoadView loadView;

    private LoadDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        setContentView(R.layout.dialog_loading);
        loadView = (LoadView) findViewById(R.id.loaddialog_loadview);
        loadView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    public static LoadDialog create(Context context) {
        // Each call builds a new dialog.
        return new LoadDialog(context);
    }

    @Override
    public void dismiss() {
        loadView.setVisibility(View.GONE);
        super.dismiss();
    }

    @Override
    public void show() {
        loadView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void cancel() {
        // Cancelling goes straight to dismiss, so the loader is hidden but no OnCancelListener is
        // called.
        dismiss();
    }
}
