/*
 * Shows a login prompt dialog for this context and checks whether the user is logged in. The
 * dialog is built lazily on first use and cached, so requireLogin, showDialog and dismiss all
 * share one instance. The login button records two analytics events and opens the login screen. A
 * tap anywhere else on the content records one event and closes the dialog.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.util.UserUtil;

/**
 * 登陆相关UI
 * <ul>
 * <li>显示登陆对话框</li>
 * <li>判断是否已经登陆</li>
 * </ul>
 */

public class CarLoginDialogHolder {
    private Context context;
    // 登陆对话框
    private Dialog dialog;

    public CarLoginDialogHolder(Context context) {
        this.context = context;
    }

    private Dialog createDialog(){
        // Returns the cached dialog when it exists, so the listeners and layout are set up only
        // once.
        if(dialog != null) return dialog;
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.show_guidance_login_dialog,null,false);

        // 此处是去掉 showdialog 的黑色线条
        int identifier = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        // The title divider is found through the platform's resource id; when it exists it is made
        // transparent, and when it is absent nothing changes.
        View titleDivider = dialog.findViewById(identifier);
        if (titleDivider != null) titleDivider.setBackgroundColor(Color.TRANSPARENT);
        // End 去掉
        dialog.setContentView(view);

        {
            View loginBtn = view.findViewById(R.id.loginBtn);

            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.trackEvent(context,"TGF_CarPageCoverLoginClick");
                    AnalyticsEvents.trackEvent(context,"TGF_CarFriendPageCoverLoginClick");
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });

            // A tap on the content root outside the button dismisses the dialog; the login button
            // keeps it open while the login screen starts.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.trackEvent(context,"TGF_CarPageLoginCoverBlankClick");
                    dialog.dismiss();
                }
            });

        }

        // Set after setContentView so the window spans the full width and fits the content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     *
     * @return 返回是否处于登陆状态,若未登陆则弹出登陆
     */
    public boolean requireLogin(){
        // When logged in, no dialog is created or shown.
        if(UserUtil.isLogin(context))return true;
        Dialog dialog = createDialog();
        dialog.show();

        return false;
    }

    /**
     * 显示 登陆 对话框
     */
    public void showDialog(){
        createDialog().show();
    }
    public void dismiss(){
        // Does nothing when the dialog was never created or is not showing.
        if(dialog == null) return;
        if(!dialog.isShowing())return;
        dialog.dismiss();
    }

}
