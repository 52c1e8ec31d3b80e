/*
 * Refreshes the saved user's profile once when the service is created, then stops itself. Without
 * a saved token it stops at once. Otherwise it fetches personal info for the saved uid and token.
 * On a zero status code it copies avatar, nickname, sex and is_master into the stored account and
 * saves it through LoginHelper. onBind returns null, so the service can only be started, not
 * bound.
 */
package com.melvitra.kcwc.login;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.PersonInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetUserInfoService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String accessToken = UserUtil.getToken(getContext());

        if (TextUtils.isEmpty(accessToken)) {
            stopSelf();
            return;
        }

        String uid = UserUtil.getUid(getContext());

        HttpClientUtil.subscribe(ServiceFactory.getUMService().getPersonalInfo("car", uid, accessToken), new Observer<ResponseMessage<PersonInfoModel>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseMessage<PersonInfoModel> msg) {
                // Only status 0 updates the account; any other code skips the update but still
                // stops the service.
                if (msg.statusCode == 0) {
                    //更新用户信息
                    Account account = UserUtil.getAccount(getContext());

                    account.userInfo.avatar = msg.getData().avatar;
                    account.userInfo.nickName = msg.getData().nickname;
                    account.userInfo.sex = msg.getData().sex;
                    account.userInfo.is_master  = msg.getData().is_master;
                    
                    LoginHelper.saveAccountAndStart(getContext(), account);
                }

                stopSelf();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the saved account unchanged and still ends the service.
                stopSelf();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public Context getContext() {
        return this;
    }
}
