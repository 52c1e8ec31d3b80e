/*
 * Shows the dialog_decrypt layout as a dialog without a title; the close image and the button both
 * just dismiss it, and a touch outside cancels it.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.melvitra.kcwc.R;

public class DecryptDialog extends Dialog implements View.OnClickListener {
    ImageView closeView;
    Button knowButton;

    public DecryptDialog(@NonNull Context context) {
        super(context);

        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_decrypt);
        closeView = (ImageView) findViewById(R.id.dialog_close);
        knowButton = (Button) findViewById(R.id.dialog_know);
        closeView.setOnClickListener(this);
        knowButton.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to dismiss(); no other view has this listener.
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_know:
                dismiss();
                break;
        }
    }
}
