/*
 * Wraps a plain Dialog inflated from dialog_send_obj. The constructor looks up the title,
 * receiver, count field and both buttons once, and the setters fill them in. Button actions come
 * from the caller's listeners, and neither listener receives the count, so callers read
 * getSendCount themselves. show empties the field before each display.
 */
package com.melvitra.kcwc.ticket.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Asks how many tickets to send to a receiver: a title, the receiver's name, a number field and
 * cancel / confirm buttons whose actions the caller sets.
 */
public class SendObjDialog {

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Dialog dialog;
    private final TextView titleText;
    private final TextView receiverText;
    private final EditText countEdit;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public SendObjDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_obj, null, false);
        titleText = (TextView) view.findViewById(R.id.send_obj_title);
        receiverText = (TextView) view.findViewById(R.id.send_obj_receiver);
        countEdit = (EditText) view.findViewById(R.id.send_obj_count);
        cancelButton = (TextView) view.findViewById(R.id.send_obj_cancel);
        confirmButton = (TextView) view.findViewById(R.id.send_obj_confirm);
        dialog = new Dialog(context);
        dialog.setContentView(view);
    }

    public void setDialogTitle(String title) {
        titleText.setText(title);
    }

    public void setReceiver(String receiver) {
        receiverText.setText(receiver);
    }

    /**
     * Without a listener, cancel only dismisses; with one, closing the dialog is left to that
     * listener.
     */
    public void setCancelButton(String text, final OnCancelListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Confirm never dismisses on its own; a null listener makes the button do nothing.
     */
    public void setConfirmButton(String text, final OnConfirmListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * The number entered; 0 when the field is empty or not a number.
     */
    public int getSendCount() {
        // Beyond the empty and non-numeric cases: "5" gives 5, "-3" is clamped to 0, and a value
        // too big for int, such as "99999999999", makes parseInt throw, which also gives 0.
        String text = countEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void show() {
        // Clearing first means a reopened dialog never shows the previous count.
        countEdit.setText("");
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
