package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Asks the user to confirm removing an entry from the blacklist; it shows itself when built.
 * Confirm calls the listener and closes, cancel only closes.
 */
public class BackListDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final OnConfirmListener listener;

    public BackListDialog(Context context, String text, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_back_list);
        ((TextView) findViewById(R.id.back_list_content)).setText(text);
        Button confirm = (Button) findViewById(R.id.back_list_confirm);
        Button cancel = (Button) findViewById(R.id.back_list_cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_list_confirm && listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }
}
