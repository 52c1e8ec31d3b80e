/*
 * Drives the login screen. pwd and verify check that the trimmed mobile number has 11 characters,
 * then send either a password login or an SMS-code login through the user service and hand the
 * returned Account to LoginView. changebindPhone asks the server to bind a new phone number to a
 * user. attachView must run before any request, because it stores the view and fetches the
 * services that every other method uses. Each request's Disposable goes into the inherited
 * CompositeDisposable, which the inherited detachView clears. A reply with statusCode 0 counts as
 * success; any other code passes statusMessage to the view, and a transport error shows a fixed
 * message.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UploadAvatarService;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.LoginView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.DeviceUtils;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录（用户服务）
 */
public class UserManagerPresenter extends WrapPresenter<LoginView> {
    /**
     * Fetched in attachView and null until then, so pwd, verify and changebindPhone all depend on
     * attachView having run first.
     */
    private UserManagerService mService = null;
    /**
     * Holds the Account from the latest successful pwd or verify login. Each success replaces it,
     * and nothing here clears it.
     */
    private Account mModel;

    private UploadAvatarService mUploadService = null;

    private LoginView mView;

    @Override
    public void attachView(LoginView loginView) {
        mView = loginView;
        mService = ServiceFactory.getUMService();

        mUploadService = ServiceFactory.getUploadService();
    }

    public void pwd(String mobile, String pwd, double longitude, double latitude) {
        // The length check runs on the trimmed number. For example, " 12345678901 " passes, while
        // "1234567890" (10 characters) is rejected locally and no request is sent.
        if (TextUtils.isEmpty(mobile) || mobile.trim().length() != 11) {
            mView.failure(mView.getContext().getText(R.string.prompt_moblienum_error).toString());
        } else {

            // The current city comes from the application object and becomes text by concatenation
            // with an empty string. Longitude and latitude are sent as decimal strings, so 104.06
            // becomes "104.06". The literal 2 and "app_code" are passed exactly as given.
            HttpClientUtil.subscribe(mService.pwdLogin(mobile.trim(), pwd.trim(), "" + ((KPlayCarApp) mView.getContext().getApplicationContext()).currentCity, longitude + "", latitude + "", 2, "app_code"), new Observer<ResponseMessage<Account>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(ResponseMessage<Account> kcwcResponse) {
                    // Only statusCode 0 stores and delivers an Account. For each reply the view
                    // gets either success or failure, never both.
                    if (kcwcResponse.statusCode != 0)
                        mView.failure(kcwcResponse.statusMessage);
                    else {
                        mModel = kcwcResponse.data;
                        mView.success(mModel);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.failure("登录失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void verify(String mobile, String code, String longitude, String latitude, String actvity_id) {
        // Parses the coordinates and then delegates. A null or non-numeric string throws
        // NumberFormatException here, before any validation or request.
        verify(mobile, code, Double.parseDouble(longitude), Double.parseDouble(latitude), actvity_id);
    }

    public void verify(String mobile, String code, double longitude, double latitude, String actvity_id) {

        // The mobile number is checked first and the code second. An empty code combined with a
        // bad number therefore reports only the number error.
        if (TextUtils.isEmpty(mobile) || mobile.trim().length() != 11) {
            mView.failure(mView.getContext().getText(R.string.prompt_moblienum_error).toString());
        } else if (TextUtils.isEmpty(code)) {
            mView.failure("请输入验证码");
        } else {
            KPlayCarApp app = (KPlayCarApp) mView.getContext().getApplicationContext();
            String imei = DeviceUtils.getImei(app);
            Map<String, String> params = new HashMap<>();
            // actvity_id is added only when it is not blank, so an empty or blank id leaves params
            // empty.
            if (!HtmlFontUtil.isBlankText(actvity_id)) {
                params.put("actvity_id", actvity_id);
            }

            // Unlike pwd, this call also sends device info from PhoneUtil2, the IMEI and a literal
            // 1. It uses subscribeWithAction, so the Consumer below turns the loading indicator
            // on.
            HttpClientUtil.subscribeWithAction(mService.vertifyCodeLogin(mobile.trim(), code.trim(), "" + app.currentCity,
                    "" + longitude, "" + latitude, 2, PhoneUtil2.getPhoneInfo(), 1, imei, params), new Observer<ResponseMessage<Account>>() {

                @Override
                public void onSubscribe(Disposable d) {

                    addSubscription(d);
                }

                @Override
                public void onNext(ResponseMessage<Account> kcwcResponse) {

                    if (kcwcResponse.statusCode == 0) {
                        mModel = kcwcResponse.data;
                        mView.success(mModel);
                    } else {
                        mView.failure(kcwcResponse.statusMessage);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // In RxJava, onComplete is not called after onError, so the error path must
                    // hide the indicator itself.
                    mView.failure("登录失败");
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



    /**
     * 绑定手机
     *
     * @param userId
     */
    public void changebindPhone(String userId, String newPhone) {
        // The server status reaches the view. A transport error is reported as a failure.
        HttpClientUtil.subscribe(mService.changebind(userId, newPhone), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showChangeBindTelSuccess();
                } else {
                    mView.showChangeBindTelFailed(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showChangeBindTelFailed("绑定失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
