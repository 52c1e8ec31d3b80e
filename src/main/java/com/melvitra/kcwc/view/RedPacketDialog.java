/*
 * Builds its whole layout in code: a frame holding a rounded red card with a title and a round
 * open button, plus a close mark at the frame's top end. The open button is disabled on its first
 * tap, so one opening calls onRefresh once. show re-enables it so the same dialog can be shown
 * again. Touches outside the card do not cancel the dialog.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.callback.RefreshListener;

/**
 * The red packet someone sent: a red card with an "open" button. Opening asks the listener to
 * claim the packet (onRefresh); the screen closes the dialog when the claim answers. The close
 * mark dismisses it unopened.
 */
public class RedPacketDialog extends Dialog {

    private final RefreshListener listener;
    private TextView openButton;

    public RedPacketDialog(Context context, RefreshListener listener) {
        super(context);
        this.listener = listener;
        // The no-title feature has to be requested before setContentView, since the platform
        // rejects it once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(context));
        if (getWindow() != null) {
            // A transparent window background lets only the card's rounded shape and the close
            // mark show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside taps are ignored; the dialog stays cancelable, so the back key still closes
        // it.
        setCanceledOnTouchOutside(false);
    }

    private View buildContent(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(0xFFE0452E);
        cardBg.setCornerRadius(10 * density);
        card.setBackground(cardBg);
        int pad = (int) (24 * density);
        card.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("恭喜你收到一个红包");
        title.setTextColor(0xFFFFE2B1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        card.addView(title);

        openButton = new TextView(context);
        openButton.setText("开");
        openButton.setTextColor(0xFF6B3A00);
        openButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        openButton.setGravity(Gravity.CENTER);
        GradientDrawable openBg = new GradientDrawable();
        openBg.setShape(GradientDrawable.OVAL);
        openBg.setColor(0xFFFFC94A);
        openButton.setBackground(openBg);
        int size = (int) (80 * density);
        LinearLayout.LayoutParams openLp = new LinearLayout.LayoutParams(size, size);
        openLp.topMargin = pad;
        card.addView(openButton, openLp);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before calling out, so further taps are ignored until show runs again.
                openButton.setEnabled(false);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });

        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams((int) (260 * density),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The card starts 30dp down while the 30dp close mark sits at the frame's top end, so the
        // mark floats above the card's top end corner rather than on it.
        cardLp.topMargin = (int) (30 * density);
        root.addView(card, cardLp);

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams((int) (30 * density), (int) (30 * density), Gravity.END));
        return root;
    }

    @Override
    public void show() {
        if (openButton != null) {
            // Undoes the disabling from a tap during an earlier showing.
            openButton.setEnabled(true);
        }
        super.show();
    }
}
