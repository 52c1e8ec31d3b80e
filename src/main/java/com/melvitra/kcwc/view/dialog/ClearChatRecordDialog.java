/*
 * Shows the dialog_clear_chat_record layout in a titleless dialog and passes the button choice to
 * a RefreshListener. saveTv calls onRefresh and noSaveTv calls onLoadMore, and both leave the
 * dialog open. The close icon only dismisses the dialog.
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

public class ClearChatRecordDialog extends Dialog implements View.OnClickListener{

    private TextView saveButton;
    private TextView noSaveButton;
    private ImageView closeButton;
    /**
     * May be null; the two text buttons then do nothing.
     */
    private RefreshListener listener;


    public ClearChatRecordDialog(@NonNull Context context ,RefreshListener listener) {
        super(context);

        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_chat_record);

        closeButton = (ImageView)this.findViewById(R.id.dialog_close);

        saveButton = (TextView)this.findViewById(R.id.saveTv);

        noSaveButton = (TextView)this.findViewById(R.id.noSaveTv);

        closeButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        noSaveButton.setOnClickListener(this);

        // Outside touches are ignored; the close icon or the back key closes the dialog.
        setCanceledOnTouchOutside(false);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.saveTv:
                 // The dialog stays visible after either callback returns, because neither of
                 // these cases calls dismiss.
                 if(listener!=null){
                    listener.onRefresh();

                }
                break;
            case R.id.noSaveTv:
                 if(listener!=null) {
                     listener.onLoadMore();
                 }
                break;

            default:
                break;
        }
    }
}
