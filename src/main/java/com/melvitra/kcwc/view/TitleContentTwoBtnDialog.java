package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirmation dialog: a title, a message and two buttons, cancel on the left and confirm on the
 * right. Each button tells its listener, then closes the dialog. The setters return this for
 * chaining; an empty title hides the title line.
 */
public class TitleContentTwoBtnDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView cancelBtn;
    private final TextView confirmBtn;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public TitleContentTwoBtnDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.setMinimumWidth((int) (270 * density));

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(0xFF333333);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(pad, pad, pad, 0);
        root.addView(titleTv);

        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTv.setTextColor(0xFF666666);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(pad, pad, pad, pad);
        root.addView(contentTv);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelBtn = makeButton(context, "取消", 0xFF666666);
        confirmBtn = makeButton(context, "确定", 0xFF2196F3);
        int btnHeight = (int) (46 * density);
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        root.addView(buttons);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView makeButton(Context context, String text, int color) {
        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextColor(color);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setGravity(Gravity.CENTER);
        return btn;
    }

    public TitleContentTwoBtnDialog setTitleText(String text) {
        titleTv.setText(text);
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

    public TitleContentTwoBtnDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public TitleContentTwoBtnDialog setLeftText(String text) {
        return setCancelText(text);
    }

    public TitleContentTwoBtnDialog setNegativeText(String text) {
        return setCancelText(text);
    }

    public TitleContentTwoBtnDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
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
