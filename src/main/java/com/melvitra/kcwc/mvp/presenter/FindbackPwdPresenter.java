/*
 * Sends a mobile number, a tag and a new password to reset an account's password, then reports
 * success with the returned Account or failure with the server's status message. attachView must
 * run before loginFindPwd because it sets the view and the user service. The action Consumer turns
 * the loading indicator on, and onNext, onError and onComplete each turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.FindbackPwdPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FindbackPwdPresenter extends WrapPresenter<FindbackPwdPresenterView> {

    private FindbackPwdPresenterView mView;
    private UserManagerService mService;

    @Override
    public void attachView(FindbackPwdPresenterView view) {
        mView = view;
        mService = ServiceFactory.getUMService();
    }

    public void loginFindPwd(String mobile, String tag, String password) {

        Observable<ResponseMessage<Account>> observable = mService.loginFindPwd(mobile, tag, password);

        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<Account>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Account> resp) {
                mView.setLoadingIndicator(false);
                // A status code of 0 is the only success; any other code passes statusMessage to
                // the view instead of the data.
                if (resp.statusCode == 0) {
                    mView.showFindPwdSuccess(resp.getData());

                } else {
                    mView.showFindPwdFailed(resp.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only clears the indicator and calls neither the success nor
                // the failure method on the view.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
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
