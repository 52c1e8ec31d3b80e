/*
 * Shows a fixed VIP-only notice in a rounded white column with one green button. The button
 * reports to a RefreshListener and then closes the dialog. The window's own background is made
 * transparent so that only the rounded drawable shows. The static addGreenButton helper builds the
 * button and is visible across the package.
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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.callback.RefreshListener;

/**
 * Tells a user who may not create topics that creating one is for VIP members. Its button tells
 * the listener (onRefresh) and closes the dialog.
 */
public class TopicDialog extends Dialog {

    public TopicDialog(Context context, final RefreshListener listener) {
        super(context);
        // Must run before setContentView, which is called at the end of the constructor.
        // Requesting a window feature after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView message = new TextView(context);
        message.setText("只有VIP会员才能创建话题");
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        // A left margin of 0 and a top margin of pad put the button under the message, spaced by
        // the same 20 dp used for the column padding.
        addGreenButton(root, "我知道了", pad, 0, pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onRefresh();
                }
                dismiss();
            }
        });
        setContentView(root);
        // Without a transparent window background, the default dialog frame would show around the
        // rounded corners.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Adds to parent a white word on a green rounded button, padded pad across and pad / 2 up and
     * down, with the given left and top margins; a tap goes to onClick.
     */
    static void addGreenButton(LinearLayout parent, String text, int pad, int leftMargin, int topMargin,
            View.OnClickListener onClick) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF1FB497);
        bg.setCornerRadius(4 * parent.getResources().getDisplayMetrics().density);
        button.setBackground(bg);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        // WRAP_CONTENT in both directions sizes the button to its text plus padding. The parent's
        // gravity decides where it sits across the width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        parent.addView(button, lp);
        button.setOnClickListener(onClick);
    }
}
