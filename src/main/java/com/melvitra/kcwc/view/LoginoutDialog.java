/*
 * Shows a titleless confirm dialog with a title, a message and two buttons, all of whose texts the
 * caller sets. Clicks on the two buttons are routed by view id to the LoginoutListener, if one is
 * set. Neither click dismisses the dialog here, so closing it is left to the listener or the
 * caller, and outside touches are ignored.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 注销dialog 的公用dialog
 */
public class LoginoutDialog extends Dialog implements View.OnClickListener {

    private LoginoutListener listener;

    public LoginoutDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loginout_dialog);

        cancelView = (TextView) findViewById(R.id.loginout_cancletv);
        cancelView.setOnClickListener(this);
        okView = (TextView) findViewById(R.id.loginout_oktv);
        okView.setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.notitledialog_content);
        titleView = (TextView) findViewById(R.id.notitledialog_titletv);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Field initializers run before the constructor body, so this null does not undo the
     * constructor's assignment.
     */
    private TextView okView = null;
    private TextView cancelView;
    private final TextView contentView;
    private final TextView titleView;

    public interface LoginoutListener {
        void onOk();

        void onCancel();
    }

    public void setCancelText(String txt) {
        cancelView.setText(txt);
    }

    public void setOkText(String txt) {
        okView.setText(txt);
    }

    public void setContentText(String txt) {
        contentView.setText(txt);
    }

    public void setTitleText(String txt) {
        titleView.setText(txt);
    }

    public void setListener(LoginoutListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginout_cancletv:
                // With no listener set, a tap on either button does nothing.
                if (null != listener){
                    listener.onCancel();
                }
                break;
            case R.id.loginout_oktv:
                if (null != listener) {
                    listener.onOk();
                }
                break;
            default:
                break;
        }
    }
}
