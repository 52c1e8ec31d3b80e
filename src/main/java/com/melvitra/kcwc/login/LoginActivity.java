/*
 * Sign-in screen with two modes that share one mobile field: SMS code or password. A code is
 * requested only after SlideActivity returns a ticket, and a successful send starts a 60-second
 * countdown that stands in for the request button. Code and password sign-in go to
 * UserManagerPresenter, and WeChat sign-in gets an access token through WXEntryActivity and passes
 * it to WxloginNewPresenter. Every successful sign-in stores the account in AppConfig and then
 * either redirects through LoginHelper, opens password setup, or asks for a phone binding.
 */
package com.melvitra.kcwc.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.login.wx.BindPhoneActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.WXAuthModel;
import com.melvitra.kcwc.mvp.presenter.UserManagerPresenter;
import com.melvitra.kcwc.mvp.presenter.VerCodePresenter;
import com.melvitra.kcwc.mvp.presenter.WxloginNewPresenter;
import com.melvitra.kcwc.mvp.view.LoginView;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.mvp.view.WxloginNewPresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.wxapi.WXEntryActivity;

/**
 * 登录: sign-in by mobile number and SMS code (the code is sent after the slide check), or by
 * mobile number and password, against the backend through UserManagerPresenter; WeChat sign-in
 * goes through WXEntryActivity. A new account without a password is first offered
 * PWDSettingActivity; otherwise LoginHelper.redirectAfterLogin saves the account and finishes.
 */
public class LoginActivity extends BaseLoginActivity
        implements LoginView, VerCodePresenterView, WxloginNewPresenterView {

    /**
     * State string passed with the WeChat auth request.
     */
    private static final String WX_LOGIN_STATE = "WX_LOGIN_STATE";

    private TextView codeModeTv;
    private TextView pwdModeTv;
    private View codeLayout;
    private View pwdLayout;
    private EditText mobileEt;
    private EditText codeEt;
    private EditText pwdEt;
    private TextView getCodeTv;
    private TextView countDownTv;

    /**
     * false means SMS code mode. In success it also decides whether password setup may be offered.
     */
    private boolean pwdMode;
    /**
     * Kept so a running countdown can be cancelled on resend and on destroy, so that no more than
     * one countdown runs.
     */
    private CountDownTimer countDownTimer;

    private UserManagerPresenter userPresenter;
    private VerCodePresenter verCodePresenter;
    private WxloginNewPresenter wxLoginPresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the caller is not an Activity, such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of the three presenters is attached here and detached in onDestroy.
        userPresenter = new UserManagerPresenter();
        userPresenter.attachView(this);
        verCodePresenter = new VerCodePresenter();
        verCodePresenter.attachView(this);
        wxLoginPresenter = new WxloginNewPresenter();
        wxLoginPresenter.attachView(this);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void setUpViews() {
        codeModeTv = (TextView) findViewById(R.id.login_mode_code);
        pwdModeTv = (TextView) findViewById(R.id.login_mode_pwd);
        codeLayout = findViewById(R.id.login_code_layout);
        pwdLayout = findViewById(R.id.login_pwd_layout);
        mobileEt = (EditText) findViewById(R.id.moblie_phone);
        codeEt = (EditText) findViewById(R.id.verification_code);
        pwdEt = (EditText) findViewById(R.id.login_password);
        getCodeTv = (TextView) findViewById(R.id.btn_get_verification_code);
        countDownTv = (TextView) findViewById(R.id.login_countdowTv);

        codeModeTv.setOnClickListener(this);
        pwdModeTv.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.login_forget_pwd).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        // The screen opens in SMS code mode.
        showMode(false);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("登录");
        }
    }

    private void showMode(boolean pwd) {
        pwdMode = pwd;
        codeLayout.setVisibility(pwd ? View.GONE : View.VISIBLE);
        pwdLayout.setVisibility(pwd ? View.VISIBLE : View.GONE);
        codeModeTv.setSelected(!pwd);
        pwdModeTv.setSelected(pwd);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The number is read once per click; being final, it lets the slide callback send the
        // number as it was at click time.
        final String mobile = mobileEt.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.login_mode_code) {
            showMode(false);
        } else if (id == R.id.login_mode_pwd) {
            showMode(true);
        } else if (id == R.id.btn_get_verification_code) {
            // Only an empty number is refused here.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showToast(this, "请输入手机号");
                return;
            }
            // The SMS is sent only once the slide check returns a ticket, and the ticket travels
            // with the number.
            SlideActivity.startWithCallback(this, new SlideActivity.WithCallback() {
                @Override
                public void onCallback(String ticket) {
                    verCodePresenter.sendSMS(mobile, ticket);
                }
            });
        } else if (id == R.id.sign_in_button) {
            // In password mode only an empty password is refused. The mobile number, and the code
            // in code mode, go to the presenter unchecked.
            if (pwdMode) {
                String pwd = pwdEt.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(this, "请输入密码");
                    return;
                }
                // Longitude comes before latitude. Both are parsed from KPlayCarApp's strings, and
                // an unparsable value becomes 0.
                userPresenter.pwd(mobile, pwd, toDouble(KPlayCarApp.longitude), toDouble(KPlayCarApp.latitude));
            } else {
                // The last argument is always passed as an empty string.
                userPresenter.verify(mobile, codeEt.getText().toString(), toDouble(KPlayCarApp.longitude),
                        toDouble(KPlayCarApp.latitude), "");
            }
        } else if (id == R.id.login_forget_pwd) {
            startActivity(new Intent(this, FindBackPWDActivity.class));
        } else if (id == R.id.login_wechat) {
            // On a successful auth, its access token goes to the WeChat login presenter; text and
            // failure replies are shown as toasts.
            WXEntryActivity.requestAuth(this, WX_LOGIN_STATE, new ResultListener<WXAuthModel>() {
                @Override
                public void onValue(WXAuthModel auth) {
                    wxLoginPresenter.getWxLogin(auth.accessToken);
                }

                @Override
                public void onText(String text) {
                    ToastUtil.showToast(LoginActivity.this, text);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.showToast(LoginActivity.this, message);
                }
            });
        }
    }

    /**
     * Examples: "113.6" gives 113.6, while "abc" or null throws inside parseDouble and gives 0.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // LoginView

    @Override
    public void success(Account account) {
        // Both AppConfig account fields are set before any redirect.
        AppConfig.account = account;
        AppConfig.currentAccount = account;
        // Only a code sign-in whose user info has isPWD 0 goes to password setup. Password
        // sign-in, or a null userInfo, goes straight to the redirect.
        if (!pwdMode && account.userInfo != null && account.userInfo.isPWD == 0) {
            // a new account: offer to set a password first; that screen redirects afterwards
            startActivity(new Intent(this, PWDSettingActivity.class));
            finish();
            return;
        }
        LoginHelper.redirectAfterLogin(this);
    }

    @Override
    public void failure(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showChangeBindTelFailed(String info) {
        ToastUtil.showToast(this, info);
    }

    /**
     * Nothing is shown on success.
     */
    @Override
    public void showChangeBindTelSuccess() {
    }

    // VerCodePresenterView

    @Override
    public void sendMsgSuccess() {
        ToastUtil.showToast(this, "发送短信成功请耐心等待");
        getCodeTv.setVisibility(View.GONE);
        countDownTv.setVisibility(View.VISIBLE);
        // Cancels the previous countdown before a new one starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60 s and ticks each second, showing the whole seconds left; onFinish swaps the
        // request button back in.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTv.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                countDownTv.setVisibility(View.GONE);
                getCodeTv.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void sendVoiceMsgSuccess() {
        ToastUtil.showToast(this, "语音验证码已发送，请注意接听");
    }

    @Override
    public void sendManualSuccess() {
        ToastUtil.showToast(this, "已提交，请耐心等待");
    }

    @Override
    public void showManualDialog() {
        ToastUtil.showToast(this, "验证码获取失败，请稍后再试");
    }

    @Override
    public void showVoiceDialog(String msg) {
        ToastUtil.showToast(this, TextUtils.isEmpty(msg) ? "验证码获取失败，请稍后再试" : msg);
    }

    // WxloginNewPresenterView

    @Override
    public void bindPhoneNum(String openid) {
        // A WeChat account without a phone number: its openid goes to BindPhoneActivity under
        // "id", and this screen closes.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("id", openid);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoginFailed(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showWxLoginSuccess(Account account) {
        // Same storing as success, but WeChat sign-in never goes to password setup.
        AppConfig.account = account;
        AppConfig.currentAccount = account;
        LoginHelper.redirectAfterLogin(this);
    }

    // WrapView

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops countdown ticks from updating views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        userPresenter.detachView();
        verCodePresenter.detachView();
        wxLoginPresenter.detachView();
        super.onDestroy();
    }
}
