/*
 * A confirmation dialog with a message, a close icon and two buttons, set up through its Builder.
 * The constructor inflates the layout, finds the views, applies the Builder's visibility flags and
 * texts, and registers itself as the click listener of all three controls. The first button calls
 * the listener's onRefresh and the second its onLoadMore, and then the dialog dismisses; close
 * only dismisses.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.RefreshListener;

/**
 *
 *  确认提示框
 */
public class MsgTwoButtonDialog extends Dialog implements View.OnClickListener {

    private TextView msgView;

    private ImageView closeView;

    private TextView saveView;
    private TextView noSaveView;

    /**
     * Kept so onClick can reach the listener.
     */
    Builder builder;

    public MsgTwoButtonDialog(@NonNull Context context, Builder build) {
        super(context);
        this.builder = build;
        // Has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_manager_delete);
        msgView = (TextView) findViewById(R.id.dialog_msg);
        closeView = (ImageView) findViewById(R.id.dialog_close);
        saveView = (TextView) findViewById(R.id.saveTv);
        noSaveView = (TextView) findViewById(R.id.noSaveTv);

        saveView.setVisibility(build.saveVisible ? View.VISIBLE : View.GONE);
        noSaveView.setVisibility(build.noSaveVisible ? View.VISIBLE : View.GONE);

        // A null or empty text leaves whatever the layout defines.
        if(!TextUtils.isEmpty(build.title)){
            msgView.setText(build.title);
        }

        if(!TextUtils.isEmpty(build.saveText)){
            saveView.setText(build.saveText);
        }

        if(!TextUtils.isEmpty(build.noSaveText)){
            noSaveView.setText(build.noSaveText);
        }

        closeView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        noSaveView.setOnClickListener(this);

        // Outside taps never close it; the back key closes it only when the Builder's cancelable
        // is true, which is the default.
        setCanceledOnTouchOutside(false);
        setCancelable(build.cancelable);
    }

    @Override
    public void onClick(View v) {
        // Each button notifies the listener first and dismisses afterwards, so the listener runs
        // while the dialog is still showing.
        switch (v.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.saveTv:
                if(builder.listener != null){
                    builder.listener.onRefresh();
                }
                dismiss();
                break;
            case R.id.noSaveTv:
                if(builder.listener != null){
                    builder.listener.onLoadMore();
                }
                dismiss();
                break;
        }
    }

    /**
     * The Builder's constructor is private, so this is the only way to get one.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    public static class Builder{

        /**
         * Both buttons start out visible; the setters hide them.
         */
        boolean saveVisible = true;
        boolean noSaveVisible = true;

        /**
         * Null by default, in which case the layout's text is kept.
         */
        String saveText;
        String noSaveText;

        String title;

        /** Whether the back key closes the dialog. */
        boolean cancelable = true;

        RefreshListener listener;

        private Builder(){
        }

        public Builder setListener(RefreshListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * The context is passed in at build time, not to the Builder.
         */
        public MsgTwoButtonDialog build(Context context){
            return new MsgTwoButtonDialog(context,this);
        }

        public Builder setSaveVisible(boolean saveVisible){
            this.saveVisible = saveVisible;
            return this;
        }

        public Builder setNoSaveVisible(boolean noSaveVisible){
            this.noSaveVisible = noSaveVisible;
            return this;
        }

        public Builder setSaveText(String saveText){
            this.saveText = saveText;
            return this;
        }

        public Builder setNoSaveText(String noSaveText){
            this.noSaveText = noSaveText;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }




    }


}
