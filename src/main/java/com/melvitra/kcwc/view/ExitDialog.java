/*
 * Shows a dialog with no title, built from dialog_edit, with a close icon and two text buttons,
 * and passes the chosen button to the RefreshListener given at construction. Close only dismisses.
 * The save button dismisses and then calls onRefresh. The no-save button calls onLoadMore and
 * leaves the dialog showing.
 */
package com.melvitra.kcwc.view;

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
 *
 * 退出录入的自定义Dialog
 *
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

    private ImageView closeButton;
    private TextView saveButton;
    private TextView noSaveButton;

    private RefreshListener listener;

    public ExitDialog(@NonNull Context context,RefreshListener l) {
        super( context );

        listener = l;

        // requestWindowFeature must come before setContentView, because the framework rejects
        // window features requested after content is added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.dialog_edit );
        closeButton = (ImageView) findViewById( R.id.dialog_close );
        saveButton = (TextView) findViewById( R.id.saveTv );
        noSaveButton = (TextView) findViewById( R.id.noSaveTv );

        closeButton.setOnClickListener( this );
        saveButton.setOnClickListener( this );
        noSaveButton.setOnClickListener( this );
        // A tap outside the dialog does not dismiss it, so it closes through its own controls or a
        // cancel.
        setCanceledOnTouchOutside( false );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.noSaveTv:
                listener.onLoadMore();
                break;
            case R.id.saveTv:
                // dismiss runs before onRefresh, so the dialog is already closing when the
                // listener acts.
                dismiss();
                listener.onRefresh();
                break;
        }
    }
}
