/*
 * Shows a titleless notice with a close icon and two text buttons, and forwards the choice to a
 * RefreshListener. The save button calls onRefresh and the other button calls onLoadMore. Each of
 * the three controls dismisses the dialog after acting.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.RefreshListener;

/**
 * 询价
 */

public class AskPriceNoticeDialog extends Dialog implements View.OnClickListener{

    private TextView saveButton;
    private TextView noSaveButton;
    private ImageView closeButton;
    /**
     * May be null; the two buttons then only dismiss the dialog.
     */
    private RefreshListener listener;


    public AskPriceNoticeDialog(@NonNull Context context ,RefreshListener listener) {
        super(context);

        this.listener = listener;
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_title_one_button);

        closeButton = (ImageView) this.findViewById(R.id.dialog_close);

        saveButton = (TextView)this.findViewById(R.id.saveTv);

        noSaveButton = (TextView)this.findViewById(R.id.noSaveTv);

        closeButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        noSaveButton.setOnClickListener(this);

        // An outside touch does not close the dialog, so one of the three controls or the back key
        // has to be used.
        setCanceledOnTouchOutside(false);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.saveTv:
                if(listener!=null){
                    listener.onRefresh();

                }
               dismiss();
                break;
            case R.id.noSaveTv:
                if(listener!=null) {
                    listener.onLoadMore();
                }
                dismiss();
                break;

            default:
                break;
        }
    }
}
