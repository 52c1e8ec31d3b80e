/*
 * Builds the shared layout and click wiring of the two-button dialogs in code, and leaves what
 * each button does to the subclass hooks. The self-typed parameter D lets the text setters return
 * the subclass type, so a chain keeps access to the subclass's own methods. Fields are
 * package-visible so subclasses can insert views into root and restyle titleTv after
 * super(context) returns. Cancel always dismisses after its hook, while confirm dismisses only if
 * the hook does.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the two-button dialogs: a white rounded column of the title, what the subclass adds at
 * index 1 of root, a line and the buttons, "取消" on the left and "确定" on the right. Cancel calls
 * onCancelClick and closes the dialog; confirm calls onConfirmClick. The setters return D for chaining.
 */
public abstract class TwoBtnDialog<D extends TwoBtnDialog<D>> extends Dialog {

    final LinearLayout root;
    final TextView titleTv;
    final TextView cancelBtn;
    final TextView confirmBtn;
    final int pad;

    TwoBtnDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 16 dp in pixels, e.g. 32 on a density-2 screen. Subclasses reuse it for their
        // own padding.
        pad = (int) (16 * density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        // The 270 dp minimum keeps the dialog at a usable width even when the title and buttons
        // are short.
        root.setMinimumWidth((int) (270 * density));

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(0xFF333333);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(pad, pad, pad, 0);
        root.addView(titleTv);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // A 1 px hairline, not 1 dp, across the full width above the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelBtn = makeButton(context, "取消", 0xFF666666);
        confirmBtn = makeButton(context, "确定", 0xFF2196F3);
        int btnHeight = (int) (46 * density);
        // Width 0 with weight 1 on both buttons splits the row evenly on either side of the 1 px
        // divider.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        root.addView(buttons);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here: the subclass decides, so a listener can keep the dialog open.
                onConfirmClick();
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    abstract void onCancelClick();

    abstract void onConfirmClick();

    @SuppressWarnings("unchecked")
    public D setCancelText(String text) {
        cancelBtn.setText(text);
        // The unchecked cast holds because D is bound to the concrete subclass, which extends this
        // class with itself as D.
        return (D) this;
    }

    @SuppressWarnings("unchecked")
    public D setConfirmText(String text) {
        confirmBtn.setText(text);
        return (D) this;
    }
}
