/*
 * Requests verification for a mobile number. sendSMS sends a text code along with captcha fields
 * taken from a JSON string, sendVoice asks for a voice code, and sendManual asks for manual
 * service. sendSMS and sendVoice sign each request with a fresh millisecond timestamp and a random
 * nonce through EncryptUtil. Status 0 reports success, and for sendSMS the codes 40001 and 40002
 * open the voice and manual dialogs instead of reporting a failure. attachView must run first to
 * set the view and the service, and each request's Disposable joins the inherited
 * CompositeDisposable.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.EncryptUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class VerCodePresenter extends WrapPresenter<VerCodePresenterView> {
    private UserManagerService mService;

    private VerCodePresenterView mView;


    @Override
    public void attachView(VerCodePresenterView verCodePresenterView) {
        mView = verCodePresenterView;
        mService = ServiceFactory.getUMService();
    }

    /**
     * 获取短信验证码
     *
     * @param mobile
     * @param ncTokenSign
     */
    public void sendSMS(String mobile, String ncTokenSign) {
        // A new timestamp and nonce are made on every call. The nonce here has 10 characters,
        // while sendVoice uses 8.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        final String nonce = EncryptUtil.randomString(10);

        // The trimmed number must have exactly 11 characters. Otherwise the view gets the error
        // string and no request is made.
        if (TextUtils.isEmpty(mobile) || mobile.trim().length() != 11) {
            mView.failure(mView.getContext().getText(R.string.prompt_moblienum_error).toString());
        } else {
            //nc_token 验证码相关参数
            String sessionid = "";
            String nc_token = "";
            String sig = "";
            // ncTokenSign is read as a JSON object with sessionid, nc_token and sig. If parsing
            // fails partway, fields read before the failure keep their values, the rest stay
            // empty, and the SMS request is still sent. For example, a missing sig key leaves only
            // sig empty.
            try {
                JSONObject jsonObject = new JSONObject(ncTokenSign);
                sessionid = jsonObject.getString("sessionid");
                nc_token = jsonObject.getString("nc_token");
                sig = jsonObject.getString("sig");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The untrimmed mobile is both sent and signed. The signature covers the nonce and the
            // mobile concatenated with the timestamp, with no separator. For example, mobile
            // 12345678901 and timestamp 1234 sign the text 123456789011234.
            HttpClientUtil.subscribeWithAction(mService.sendSMS(mobile, timestamp, nonce, EncryptUtil.sign(nonce, mobile + timestamp),
                    sessionid, nc_token, sig), new Observer() {

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(Object o) {
                    // The observer is untyped, so the reply is cast to ResponseMessage before its
                    // status is read.
                    ResponseMessage responseModel = (ResponseMessage) o;
                    Logger.log(responseModel.statusMessage);
                    if (responseModel.statusCode == 0) {
                        mView.sendMsgSuccess();
                    } else if (responseModel.statusCode == 40001) {// 显示语音验证码
                        mView.showVoiceDialog(responseModel.statusMessage);
                    } else if (responseModel.statusCode == 40002) {// 显示人工客服电话
                        mView.showManualDialog();
                    } else {
                        mView.failure(responseModel.statusMessage);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.setLoadingIndicator(false);
                    // The exception's own message goes to the view, unlike the fixed text used on
                    // the login screen.
                    mView.failure(e.getMessage());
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
    }

    public void sendVoice(String mobile) {
        // There is no length check here, so any mobile string is sent. The nonce has 8 characters,
        // and the signature is built the same way as in sendSMS.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        final String nonce = EncryptUtil.randomString(8);

        HttpClientUtil.subscribeWithAction(mService.sendVoice(mobile, timestamp, nonce,
                EncryptUtil.sign(nonce, mobile + timestamp)), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Object o) {
                ResponseMessage responseModel = (ResponseMessage) o;
                Logger.log(responseModel.statusMessage);
                if (responseModel.statusCode == 0) {
                    mView.sendVoiceMsgSuccess();
                } else {
                    mView.failure(responseModel.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.failure(e.getMessage());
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

    public void sendManual(String mobile) {
        HttpClientUtil.subscribeWithAction(mService.sendManual(mobile), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage s) {
                // The indicator is hidden before the status is examined, so the view has stopped
                // loading by the time sendManualSuccess or failure runs.
                mView.setLoadingIndicator(false);
                if (s.statusCode == 0) {
                    mView.sendManualSuccess();
                } else {
                    mView.failure(s.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error hides the indicator without calling failure, so no message is
                // shown.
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
}
