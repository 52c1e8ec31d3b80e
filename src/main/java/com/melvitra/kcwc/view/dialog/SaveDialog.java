/*
 * Shows a save prompt with a title, a save button, a don't-save button and a close button, whose
 * texts can be replaced through an optional Builder. Both constructors route into setup. Setup
 * inflates the layout, applies any non-empty Builder texts, and wires all three buttons to this
 * dialog's onClick. The two choice buttons map to the RefreshListener's onRefresh and onLoadMore
 * and leave the dialog open.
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

public class SaveDialog extends Dialog implements View.OnClickListener {
    private TextView saveButton;
    private TextView noSaveButton;
    private ImageView closeButton;
    private RefreshListener listener;
    /**
     * Null when the two-argument constructor is used; setup then keeps the layout's default texts.
     */
    public Builder builder;

    public SaveDialog(@NonNull Context context, RefreshListener listener) {
        super(context );
        setup(listener, null);
    }

    public SaveDialog(@NonNull Context context, RefreshListener listener,Builder builder) {
        super(context);
        setup(listener,builder);
    }


    private void setup(RefreshListener listener,Builder builder) {
        this.listener = listener;
        this.builder=builder;
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save);


        // Each text is replaced only when the Builder exists and its value is non-empty; a null or
        // empty value leaves the layout's text in place.
        if(this.builder!=null&& !TextUtils.isEmpty(this.builder.title)) {
            TextView titleTxt= ((TextView) findViewById(R.id.dialog_title));
            titleTxt.setText(this.builder.title);
        }

        if(this.builder!=null&& !TextUtils.isEmpty(this.builder.saveText)) {
            TextView saveTxt= ((TextView) findViewById(R.id.saveTv));
            saveTxt.setText(this.builder.saveText);
        }

        if(this.builder!=null&& !TextUtils.isEmpty(this.builder.noSaveText)) {
            TextView noSaveTxt= ((TextView) findViewById(R.id.noSaveTv));
            noSaveTxt.setText(this.builder.noSaveText);
        }

        closeButton = (ImageView) findViewById(R.id.dialog_close);
        saveButton = (TextView) findViewById(R.id.saveTv);
        noSaveButton = (TextView) findViewById(R.id.noSaveTv);

        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        noSaveButton.setOnClickListener(this);

        // Outside taps do not dismiss.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            // Save reports onRefresh and don't-save reports onLoadMore; neither dismisses the
            // dialog, and a null listener makes both do nothing.
            case R.id.saveTv:
                if(listener!=null){
                    listener.onRefresh();
                }
                break;
            case R.id.noSaveTv:
                if(listener!=null){
                    listener.onLoadMore();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Its public fields are read directly by setup. build passes the stored listener and this
     * Builder to the three-argument constructor.
     */
    public static class Builder {
        public  Context context;
        public  String title;
        public  String saveText;
        public  String noSaveText;
        public RefreshListener listener;

        public Builder(Context context){this.context=context;}

        public Builder setTitle(String title){
            this.title=title;
            return this;
        }

        public Builder setSaveText(String saveText){
            this.saveText=saveText;
            return this;
        }

        public Builder setNoSaveText(String noSaveText){
            this.noSaveText=noSaveText;
            return this;
        }

        public Builder setListener(RefreshListener listener){
            this.listener=listener;
            return this;
        }

        public SaveDialog build(){
            return new SaveDialog(context,listener,this);
        }

    }
}
