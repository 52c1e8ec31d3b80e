/*
 * Builds a confirmation dialog on the TwoBtnDialog frame by putting a message TextView between the
 * title and the button row, and sends each button to an optional no-argument listener. The base
 * cancel handler calls onCancelClick and then dismisses. Confirm calls onConfirmClick, which here
 * dismisses after the listener, so both buttons close the dialog. Several setters are aliases that
 * forward to the same method, so callers using left/right, negative/positive or title/content
 * names all change the same text.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A confirmation dialog: a title, a message and two buttons, cancel on the left and confirm on the
 * right. Each button tells its listener, then closes the dialog. The setters return this for
 * chaining; an empty title hides the title line.
 */
public class TitleContentTwoBtnDialog extends TwoBtnDialog<TitleContentTwoBtnDialog> {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    private final TextView contentTv;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public TitleContentTwoBtnDialog(Context context) {
        super(context);
        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTv.setTextColor(0xFF666666);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(pad, pad, pad, pad);
        // Index 1 puts the message after the title at index 0 and before the line and buttons that
        // the base constructor added.
        root.addView(contentTv, 1);
    }

    @Override
    void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Dismiss runs even when no listener is set, so confirm always closes the dialog. The
        // listener runs first, while the dialog is still showing.
        dismiss();
    }

    public TitleContentTwoBtnDialog setTitleText(String text) {
        titleTv.setText(text);
        // Empty or null text hides the title with GONE so it takes no space. Any non-empty text
        // makes it visible again.
        titleTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleContentTwoBtnDialog setTitle(String text) {
        return setTitleText(text);
    }

    public TitleContentTwoBtnDialog setContentText(String text) {
        contentTv.setText(text);
        return this;
    }

    public TitleContentTwoBtnDialog setContent(String text) {
        return setContentText(text);
    }

    public TitleContentTwoBtnDialog setLeftText(String text) {
        return setCancelText(text);
    }

    public TitleContentTwoBtnDialog setNegativeText(String text) {
        return setCancelText(text);
    }

    public TitleContentTwoBtnDialog setRightText(String text) {
        return setConfirmText(text);
    }

    public TitleContentTwoBtnDialog setPositiveText(String text) {
        return setConfirmText(text);
    }

    public TitleContentTwoBtnDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TitleContentTwoBtnDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
