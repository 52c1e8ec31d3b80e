/*
 * Tells the user that the voucher they added has too few left, naming it when a name is given, and
 * offers one action button and a close icon. The action calls the optional listener's onRefresh
 * and then dismisses; close only dismisses.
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

public class NoCouponDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;

    private ImageView closeView;

    private TextView saveView;

    private RefreshListener listener;

    public NoCouponDialog(@NonNull Context context,RefreshListener listener,String couponName) {
        super(context);
        this.listener =  listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coupno_on);
        closeView = (ImageView) findViewById(R.id.dialog_close);
        titleView = (TextView) findViewById(R.id.dialog_title);
        saveView = (TextView) findViewById(R.id.saveTv);

        closeView.setOnClickListener(this);
        saveView.setOnClickListener(this);

        setCanceledOnTouchOutside(false);
        // With a name, the message includes it in angle brackets; a null or empty name gives the
        // generic message.
        if(!TextUtils.isEmpty(couponName)){
            titleView.setText("抱歉，您添加的代金券<"+couponName+">剩余数量不足");
        }else{
            titleView.setText("抱歉，您添加的代金券剩余数量不足");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            // Only the listener's onRefresh is used here.
            case R.id.saveTv:
                if(listener != null){
                    listener.onRefresh();
                }
                dismiss();
                break;
        }
    }
}
