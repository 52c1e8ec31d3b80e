/*
 * Sends the phone-binding requests of a WeChat sign-in flow to the user-management service and
 * reports each outcome to the attached view. attachView must run before either request method,
 * because it is the only place mView and mService are set; calling earlier throws
 * NullPointerException. Each method hands a service call to HttpClientUtil.subscribeWithAction
 * together with an observer and a Consumer that switches the loading indicator on, and the
 * observer switches it off on completion or error. Subscriptions go to the base presenter through
 * addSubscription, and detachView calls unDispose on that same base.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.WxBindPhonePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WxBindPhonePresenter extends WrapPresenter<WxBindPhonePresenterView> {
    private UserManagerService mService;
    private WxBindPhonePresenterView mView;

    @Override
    public void attachView(WxBindPhonePresenterView view) {
        mView = view;
        mService = ServiceFactory.getUMService();
    }


    /**
     * openid, ver_code and tel are always put, even when null or empty, because HashMap accepts
     * null values; the password key is added only when TextUtils.isEmpty is false, so both null
     * and "" send no password at all.
     */
    public void bindPhone(String openid, String verCode, String tel, String password) {
        Map<String, String> mp = new HashMap<>();
        mp.put("openid", openid);
        mp.put("ver_code", verCode);
        mp.put("tel", tel);
        if (!TextUtils.isEmpty(password)){
            mp.put("password", password);
        }
        HttpClientUtil.subscribeWithAction(mService.postBindPhone(mp),
                new Observer<ResponseMessage<Account>>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error only clears the indicator; unlike a non-zero status,
                        // it gives the view no failure message.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<Account> message) {
                        Account account = message.getData();
                        // getData is read before the check, but the account reaches the view only
                        // on statusCode 0; every other code goes to showLoginFailed with the
                        // server's statusMessage.
                        if (message.statusCode == 0) {
                            Logger.log("showBindSuccess 0");
                            mView.showBindSuccess(account);
                        } else {
                            mView.showLoginFailed(message.statusMessage);
                        }
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }


    /**
     * Makes the same service call as WxLoginPresenter.updateBindPhone, with the three values
     * passed as separate arguments rather than a map; status 0 leads to showReBindSuccess, which
     * takes no payload.
     */
    public void updateBindPhone(String openid, String verCode, String tel) {

        HttpClientUtil.subscribeWithAction(mService.postUpdateBindPhone(openid, verCode, tel),
                new Observer<ResponseMessage>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage message) {
                        if (message.statusCode == 0) {
                            mView.showReBindSuccess();
                        } else {
                            mView.showLoginFailed(message.statusMessage);
                        }
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    @Override
    public void detachView() {
        // Only unDispose runs here; mView and mService stay assigned after detaching.
        unDispose();
    }
}
