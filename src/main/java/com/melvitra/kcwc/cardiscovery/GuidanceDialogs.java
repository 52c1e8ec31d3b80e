/*
 * Static helpers that build and show three guidance dialogs over a given Activity.
 * showLikeGuidance uses an AlertDialog and reports the user's choice through the callback: 1 for
 * the like button, 2 for close. The login and store-car guides use a plain Dialog with the
 * NoBackGroundDialog style, sized to 300x400 dp. Each window is sized only after show(), and none
 * of the dialogs is returned to the caller.
 */
package com.melvitra.kcwc.cardiscovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ScreenUtil;

public class GuidanceDialogs {
    public static void showLikeGuidance(final Activity activity, final BaseRVAdapter.EventCallback callback) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.show_guidance_like_dialog, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null, and the dialog is dismissed either way. Close reports
                // 2 and the like button reports 1.
                if (callback != null) callback.onEvent(2);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.likeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onEvent(1);
                dialog.dismiss();
            }
        });
        dialog.show();


        // Width is the screen width minus the margin dimension on each side, so a 1080 px screen
        // with a 60 px margin gives 960 px. The height wraps the content.
        int width = ScreenUtil.screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_40) * 2;
        dialog.getWindow().setLayout(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void showLoginGuidance(final Activity context, View.OnClickListener onClick) {

        Dialog loginDialog = new Dialog(context, R.style.NoBackGroundDialog);
        // Outside touches do not close this dialog. The login button runs the caller's listener,
        // which has no reference to the dialog.
        loginDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.show_guidance_login_dialog, null, false);
        // Looks up the platform title divider by name. If the id is not found, getIdentifier
        // returns 0 and findViewById returns null, which the null check covers.
        View divider = loginDialog.findViewById(loginDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
        loginDialog.setContentView(view);
        loginDialog.show();
        view.findViewById(R.id.loginBtn).setOnClickListener(onClick);
        // Converts 300x400 dp to pixels for the window size, applied after show().
        loginDialog.getWindow().setLayout(BitmapUtils.dip2px(context, 300f),
                BitmapUtils.dip2px(context, 400f));
    }

    public static void showStoreCarGuide(final Activity context) {
        final Dialog loginDialog = new Dialog(context, R.style.NoBackGroundDialog);
        // Outside touches are off while the dialog is set up and shown, then turned on afterwards.
        // Once visible, the dialog closes on an outside touch.
        loginDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_store_car_guide, null, false);
        View divider = loginDialog.findViewById(loginDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
        loginDialog.setContentView(view);
        loginDialog.show();
        loginDialog.setCanceledOnTouchOutside(true);

        // A tap anywhere on the guide's content closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the activity is not finishing and the dialog is still
                // showing.
                if (!context.isFinishing() && loginDialog.isShowing()) loginDialog.dismiss();
            }
        });
        loginDialog.getWindow().setLayout(BitmapUtils.dip2px(context, 300f),
                BitmapUtils.dip2px(context, 400f));
    }
}
