/*
 * Saves the logged-in account and finishes login side effects, and routes the user after login by
 * the value of AppConfig.account.isOpenPage. saveAccountAndStart writes the account with Java
 * serialization to the private file "account", reloads it through UserUtil, logs into the
 * Hyphenate IM client and broadcasts "loginSuccess" on RxBus. It then starts LoginSevice and
 * notifies KPlayCarApp. redirectAfterLogin saves the account for every isOpenPage value except 1,
 * while redirectIfNeeded only opens screens and reports whether the caller may go on.
 */
package com.melvitra.kcwc.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.wx.BindPhoneActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class LoginHelper {


    public static void saveAccountAndStart(Context context, Account account){

        FileOutputStream os = null;
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier "account" file, so only the latest account is
            // kept.
            os = context.openFileOutput("account", Context.MODE_PRIVATE);
            out = new ObjectOutputStream(os);
            out.writeObject(account);
            out.flush();

            // The object is written and flushed before the reload, so the stream has written it
            // out by the time UserUtil.reloadAccount runs.
            UserUtil.reloadAccount();
            // The IM account of a user is named by the user's id.
            EMClient.getInstance().login(String.valueOf(account.userInfo.id), account.userInfo.token, null);

            // This runs only when the write succeeded; an IOException skips the IM login and this
            // event.
            RxBus.getInstance().dispatchEvent("loginSuccess", 1);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The wrapping object stream is closed before the file stream it writes to.
            UserUtil.closeQuietly(out);
            UserUtil.closeQuietly(os);
        }

        // 启动local服务
        Intent intent = new Intent(context, LoginSevice.class);
        context.startService(intent);

        KPlayCarApp.getInstance().onLoginSuccess();

    }

    public static void redirectAfterLogin(Activity activity){

        Account.UserInfo userInfo = AppConfig.account.userInfo;

        // A value of 2 saves the account, opens profile editing with "is_jump" set and closes the
        // current screen.
        if (AppConfig.account.isOpenPage == 2) {
            LoginHelper.saveAccountAndStart(activity, AppConfig.account);
            Intent editIntent = new Intent(activity, EditMyinfoActivity.class);
            editIntent.putExtra("is_jump", true);
            activity.startActivityForResult(editIntent, 12);

            activity.finish();
        } else if (AppConfig.account.isOpenPage == 1) {
            // A value of 1 neither saves the account nor finishes the activity, so the phone
            // binding screen opens on top of it.
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        } else {
            LoginHelper.saveAccountAndStart(activity, AppConfig.account);
            activity.finish();
        }

    }

    /**
     * Returns true when isOpenPage is neither 1 nor 2. Unlike redirectAfterLogin, it never saves
     * the account or finishes a screen.
     */
    public static boolean redirectIfNeeded(Context activity){
        boolean isContinue = true;

        if (AppConfig.account.isOpenPage == 2) {
            Intent editIntent = new Intent(activity, EditMyinfoActivity.class);
            editIntent.putExtra("is_jump", true);
            activity.startActivity(editIntent);

            isContinue = false;

        } else if (AppConfig.account.isOpenPage == 1) {
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));

            isContinue = false;
        }

        return isContinue;
    }


}
