/*
 * A two-button confirmation dialog without a window title, set up through chained setters that
 * each return this. The constructor inflates the layout and wires the close icon and both buttons
 * to onClick, so the setters work before show. Every click dismisses the dialog. Sure and cancel
 * first notify their listener if one is set, while the close icon only dismisses.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class NoTitleContentTwoBtnDialog extends Dialog implements View.OnClickListener {


    private TextView titleTv;
    private TextView contentTv;
    private ImageView closeIv;
    private Button sureBtn;
    private Button cancelBtn;
    SureListener sureListener;
    CancelListener cancelListener;

    /**
     * Both listeners are optional. With none set, the button only dismisses.
     */
    public NoTitleContentTwoBtnDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public NoTitleContentTwoBtnDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public NoTitleContentTwoBtnDialog(@NonNull Context context) {
        super(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_title_content_two_btn);

        titleTv = (TextView) findViewById(R.id.titleTv);
        contentTv = (TextView)findViewById(R.id.contentTv);
        closeIv = (ImageView)findViewById(R.id.closeIv);
        sureBtn = (Button)findViewById(R.id.sureBtn);
        cancelBtn = (Button) findViewById(R.id.cancelPlusBtn);
        closeIv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);

    }

    public  NoTitleContentTwoBtnDialog hideCloseButton(){
        closeIv.setVisibility(View.GONE);
        return this;
    }

    public NoTitleContentTwoBtnDialog setCancelText(String text){
        cancelBtn.setText(text);
        return this;
    }

    public NoTitleContentTwoBtnDialog setSureText(String text){
        sureBtn.setText(text);
        return this;
    }

    /**
     * 设置内容文字
     */
    public NoTitleContentTwoBtnDialog setContentText(String text){
        contentTv.setText(text);
        return this;
    }

    /**
     * 设置标题文字
     */
    public NoTitleContentTwoBtnDialog setTitleText(String text){
        titleTv.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each listener runs before dismiss, while the dialog is still showing.
        switch (id){
            case R.id.cancelPlusBtn:
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            // The close icon notifies neither listener.
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.sureBtn:
                if (sureListener != null){
                    sureListener.onSure();
                }
                dismiss();
                break;
        }

    }

    public interface SureListener {
        void onSure();
    }
    public interface CancelListener {
        void onCancel();
    }
}
