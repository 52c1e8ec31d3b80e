/*
 * Validates a mobile number and password, then logs in through UserManagerService.loginPwd and
 * passes the returned Account or an error text to a LoginpwdPresenterView. Every failure goes
 * through the single failure callback, whether it comes from local validation, the server status
 * or a transport error. No loading indicator is driven.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.LoginpwdPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginpwdPresenter extends WrapPresenter<LoginpwdPresenterView> {

    private LoginpwdPresenterView  mView;
    private UserManagerService  mSerive;


    @Override
    public void attachView(LoginpwdPresenterView iView) {
        mView = iView;
        mSerive = ServiceFactory.getUMService();
    }

    public void loginPwd(String mobilienum, String pwd, String activityId) {
        // The number must be non-empty and exactly 11 characters after trimming, yet the untrimmed
        // string is what gets sent, so " 12345678901 " passes the check with its spaces still in
        // place. Any other number shows the prompt_moblienum_error string.
        if (!TextUtils.isEmpty(mobilienum) && mobilienum.trim().length() == 11) {
            // A blank password stops here, before any request is made.
            if (HtmlFontUtil.isBlankText(pwd)) {
                mView.failure("请输入密码");
                return;
            }
            // The application context is cast to KPlayCarApp to read currentCity, which is sent as
            // current_city. activity_id is added only when activityId is not blank.
            KPlayCarApp app = (KPlayCarApp) mView.getContext().getApplicationContext();
            Map<String, String> params = new HashMap<>();
            if (!HtmlFontUtil.isBlankText(activityId)) {
                params.put("activity_id", activityId);
            }
            params.put("current_city", "" + app.currentCity);

            HttpClientUtil.subscribe(
                    mSerive.loginPwd(mobilienum, pwd, params),
                    new Observer<ResponseMessage<Account>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(ResponseMessage<Account> value) {
                            if (value.statusCode == 0) {
                                mView.loginPwdSuccess(value.getData());
                            } else {
                                mView.failure(value.statusMessage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Falls back to toString when the exception has no message, so this
                            // path always hands the view a non-null text.
                            mView.failure(e.getMessage() != null ? e.getMessage() : e.toString());

                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );

        } else {
            mView.failure(mView.getContext().getText(R.string.prompt_moblienum_error).toString());
        }
    }


    @Override
    public void detachView() {
        unDispose();
    }
}
