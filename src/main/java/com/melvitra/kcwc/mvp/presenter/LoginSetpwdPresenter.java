/*
 * Sets the login password through UserManagerService.loginSetPwd and reports success or failure to
 * a LoginSetpwdPresenterView. The Consumer passed to HttpClientUtil.subscribe switches the loading
 * indicator on, and it is switched off when the stream ends. attachView must store the view and
 * service before setPwd is called, and detachView calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.LoginSetpwdPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class LoginSetpwdPresenter extends WrapPresenter<LoginSetpwdPresenterView> {

    private LoginSetpwdPresenterView mView;
    private UserManagerService mService;

    @Override
    public void attachView(LoginSetpwdPresenterView mIView) {
        mView = mIView;
        mService = ServiceFactory.getUMService();
    }

    /**
     * Both passwords are passed to the service unchanged; no comparison or emptiness check happens
     * here.
     */
    public void setPwd(String pw, String pw2) {
        HttpClientUtil.subscribe(
                mService.loginSetPwd(pw, pw2),
                new Observer<ResponseMessage>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage value) {
                        // The raw ResponseMessage is read only for statusCode and statusMessage.
                        if (value.statusCode == 0) {
                            mView.setPwdSuccess();
                        } else {
                            mView.setPwdFailed(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show a fixed message instead of the exception text,
                        // then clear the indicator.
                        mView.setPwdFailed("设置密码失败");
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
                }

        );
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
