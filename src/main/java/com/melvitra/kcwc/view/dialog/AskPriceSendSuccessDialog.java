/*
 * Shows a titleless success popup from dialog_send_success, with its icon tinted white and a
 * transparent window background, and closes it on an outside touch. The second constructor also
 * replaces the text of the saveTv view with the given string.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 询价
 */

public class AskPriceSendSuccessDialog extends Dialog{

    private ImageView iconView;

    public AskPriceSendSuccessDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_success);
        iconView = (ImageView)this.findViewById(R.id.dialog_icon);
        // The color filter paints the icon white whatever the colors of its own drawable.
        iconView.setColorFilter(context.getResources().getColor(R.color.white));
        setCanceledOnTouchOutside(true);
          // A transparent window background removes the default dialog frame, so only the layout's
          // own background shows.
          getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public AskPriceSendSuccessDialog(@NonNull Context context, String str) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_success);
        iconView = (ImageView)this.findViewById(R.id.dialog_icon);
        iconView.setColorFilter(context.getResources().getColor(R.color.white));
        // Only this constructor looks up saveTv; the first leaves that view with the text from the
        // layout.
        TextView textView = (TextView) this.findViewById(R.id.saveTv);
        textView.setText(str);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
}
