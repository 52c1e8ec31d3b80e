/*
 * Runs the WeChat login request and routes the server status to the attached view. attachView must
 * be called first to set mView and mService. The request goes through
 * HttpClientUtil.subscribeWithAction with a Consumer that shows the loading indicator and an
 * observer that hides it again. The observer registers its disposable through addSubscription, and
 * detachView calls unDispose on that base.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.WxloginNewPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class WxloginNewPresenter extends WrapPresenter<WxloginNewPresenterView> {
    private UserManagerService mService;

    private WxloginNewPresenterView mView;

    @Override
    public void attachView(WxloginNewPresenterView wxLoginView) {
        mView = wxLoginView;
        mService = ServiceFactory.getUMService();
    }

    public void getWxLogin(String wxAccessToken) {

        HttpClientUtil.subscribeWithAction(
                mService.getWxLogin(wxAccessToken),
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
                        mView.setLoadingIndicator(false);

                    }

                    @Override
                    public void onNext(ResponseMessage<Account> message) {
                        // Every response is toasted with its statusMessage before the status code
                        // is examined.
                        ToastUtil.show(mView.getContext(), message.statusMessage);
                        if (message.statusCode == 10000) {
                            // On status 10000 the Account is also stored in the static
                            // AppConfig.account, so other code can read it after bindPhoneNum
                            // receives the openid; WxLoginPresenter.getWxLogin does not store it.
                            // On status 0 the account goes straight to showWxLoginSuccess, and
                            // AppConfig.account is not written.
                            Account account = AppConfig.account = message.getData();
                            mView.bindPhoneNum(account.openid);
                        } else if (message.statusCode == 0) {
                            mView.showWxLoginSuccess(message.getData());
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
        unDispose();
    }
}
