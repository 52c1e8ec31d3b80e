/*
 * Drives WeChat login, SMS verification, phone rebinding and WeChat binding against the
 * user-management service, routing each server status to a matching view callback. attachView must
 * be called first, since it alone sets mView and mService. Every request follows the same shape: a
 * service call is passed to HttpClientUtil.subscribeWithAction with an observer and a Consumer
 * that shows the loading indicator. The observer registers its disposable with addSubscription,
 * hides the indicator in onComplete and onError, and branches on statusCode in onNext. detachView
 * calls unDispose on the base presenter that received those subscriptions.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.BindWeiXModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.WXloginView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class WxLoginPresenter extends WrapPresenter<WXloginView> {
    private UserManagerService mService;
    private WXloginView mView;

    @Override
    public void attachView(WXloginView baseWxLoginView) {
        mView = baseWxLoginView;
        mService = ServiceFactory.getUMService();
    }

    public void getWxLogin(String wxAccessToken) {

        HttpClientUtil.subscribeWithAction(mService.getWxLogin(wxAccessToken),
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
                        // The toast shows statusMessage for every response before the branch, so a
                        // successful login also displays the server's message.
                        ToastUtil.show(mView.getContext(), message.statusMessage);
                        // Status 10000 passes only the account's openid on to bindPhoneNum, and 0
                        // passes the whole Account to showWxLoginSuccess; any other code is
                        // reported as a login failure.
                        if (message.statusCode == 10000) {
                            Account account = message.getData();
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


    public void sendSMS(String tel, String verifyInfo) {
        // The nonce is the current time in milliseconds written as decimal digits, and the key is
        // a fresh 10-character string from EncryptUtil.randomString, so each request carries a new
        // nonce and key.
        String nonce = System.currentTimeMillis() + "";
        String key = EncryptUtil.randomString(10);
        String sessionid = "";
        String nc_token = "";
        String sig = "";
        // verifyInfo must be a JSON object holding the string fields sessionid, nc_token and sig.
        // Each getString throws when its field is absent, and fields read before the failure keep
        // their values: with sig missing, sessionid and nc_token are set and sig stays "".
        try {
            JSONObject jb = new JSONObject(verifyInfo);
            sessionid = jb.getString("sessionid");
            nc_token = jb.getString("nc_token");
            sig = jb.getString("sig");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The encrypted value is built from tel immediately followed by the nonce, with no
        // separator: tel "555" and nonce "1234" give "5551234", which is then encrypted with the
        // same key that is sent in plain form.
        HttpClientUtil.subscribeWithAction(
                mService.sendSMS(tel, nonce, key,
                        EncryptUtil.encrypt(key, tel + nonce),
                        sessionid,
                        nc_token,
                        sig),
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
                        // Unlike the other requests in this class, a transport error here also
                        // reaches the view, through sendMsgFailure with the throwable's message.
                        mView.sendMsgFailure(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ResponseMessage message) {
                        Logger.log(message.statusMessage);
                        if (message.statusCode == 0) {
                            mView.sendMsgSuccess();
                        } else {
                            mView.sendMsgFailure(message.statusMessage);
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
     * Same request and status handling as WxBindPhonePresenter.updateBindPhone: status 0 leads to
     * showReBindSuccess, and any other code goes to showLoginFailed.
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

    /**
     * isBind is passed to bindWeixin unchanged; on status 0 the BindWeiXModel payload goes to
     * showAutoBindSuccess, and any other status sends only the message to showAutoBindFailed.
     */
    public void bindWeixin(String openid, int isBind) {
        HttpClientUtil.subscribeWithAction(
                mService.bindWeixin(openid, isBind),
                new Observer<ResponseMessage<BindWeiXModel>>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ResponseMessage<BindWeiXModel> mdata) {
                        BindWeiXModel data = mdata.getData();
                        if (mdata.statusCode == 0) {
                            mView.showAutoBindSuccess(data);
                        } else {
                            mView.showAutoBindFailed(mdata.statusMessage);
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
