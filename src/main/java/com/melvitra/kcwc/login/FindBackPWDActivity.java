/*
 * Lets a user reset the password for a phone number and then signs them in. Tapping the code
 * button opens SlideActivity; the token it returns is sent with the phone to
 * VerCodePresenter.sendSMS. A successful send hides that button behind a 60-second countdown, and
 * the presenter can instead ask for a voice-code dialog or a daily-limit dialog. The submit button
 * checks phone, code and password, then calls FindbackPwdPresenter. On success the account is
 * stored in AppConfig and LoginHelper redirects. Both presenters are attached in setUpViews and
 * detached in onDestroy, where any running countdown is also cancelled.
 */
package com.melvitra.kcwc.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.FindbackPwdPresenter;
import com.melvitra.kcwc.mvp.presenter.VerCodePresenter;
import com.melvitra.kcwc.mvp.view.FindbackPwdPresenterView;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.NotitleContentOneBtnDialog;

/**
 * 功能：找回密码
 */
public class FindBackPWDActivity extends BaseLoginActivity implements FindbackPwdPresenterView,VerCodePresenterView{
    /**
     * The code button and countDownTv take turns: sendMsgSuccess hides the button and shows the
     * countdown, and onFinish swaps them back.
     */
    private TextView getCodeBtn;
    private EditText codeEt;
    private EditText mobileEt;
    private EditText pwdEt;
    private TextView countDownTv;
    private TextView signBtn;
    private NotitleContentDialog voiceDialog;
    private NotitleContentOneBtnDialog manualDialog;
    private VerCodePresenter verCodePresenter;
    private FindbackPwdPresenter findBackPresenter;
    /**
     * A new timer is made on each successful send; it is kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Unlike the plain fields above, this one is filled by ButterKnife in onCreate rather than by
     * findViewById in setUpViews.
     */
    @BindView(R.id.findback_titleTipTv)
    TextView mFindbackTitleTipTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbackpwd);
        // Binding must come after setContentView, because the generated binding looks the view up
        // in the inflated window and throws if it is missing.
        ButterKnife.bind(this);
        //设置标题头
        mFindbackTitleTipTv.setText("验证手机号，账户更安全");
    }

    @Override
    protected void setUpViews() {
        getCodeBtn = (TextView) findViewById(R.id.btn_get_verification_code);
        getCodeBtn.setOnClickListener(this);
        countDownTv = (TextView) findViewById(R.id.login_countdowTv);
        codeEt = (EditText) findViewById(R.id.verification_code);
        signBtn = (TextView) findViewById(R.id.findback_signBtn);
        mobileEt = (EditText) findViewById(R.id.moblie_phone);
        pwdEt = (EditText) findViewById(R.id.pwdset_passwordEd);
        // Each presenter is attached to this activity so its results arrive through the view
        // callbacks below.
        findBackPresenter = new FindbackPwdPresenter();
        findBackPresenter.attachView(this);
        verCodePresenter=new VerCodePresenter();
        verCodePresenter.attachView(this);
        signBtn.setOnClickListener(this);

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView rightBtn, TextView titleTV) {
        backEvent(backBtn);
        titleTV.setText(R.string.login_findback_pwd);
    }


    @Override
    public void onClick(View v) {
        // The phone is read once and shared by both branches; the lambda captures this string, so
        // edits made during slider verification do not change the number sent.
        String phone=mobileEt.getText().toString();
        switch ((v.getId())){
            case R.id.btn_get_verification_code:
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show(getContext(),"请输入手机号");
                    return;
                }
                // The slider check comes before any SMS request; its callback value t is the token
                // passed to sendSMS with the phone.
                SlideActivity.startWithCallback(FindBackPWDActivity.this, t -> sendVerificationCode(phone,t));
                break;
            case R.id.findback_signBtn:
                // The checks run in order phone, code, password, and the first empty one shows its
                // toast and returns, so only one prompt appears per tap.
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show(getContext(),"请输入手机号");
                    return;
                }
                String verCode=codeEt.getText().toString();
                if(TextUtils.isEmpty(verCode)){
                    ToastUtil.show(getContext(),"请输入验证");
                    return;
                }
                String pwd=pwdEt.getText().toString();
                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.show(getContext(),"请输入密码");
                    return;
                }
                findBackPresenter.loginFindPwd(phone,verCode,pwd);
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerificationCode(String s,String token) {
        verCodePresenter.sendSMS(s,token);
    }

    //查找密码失败
    @Override
    public void showFindPwdFailed(String msg) {
        failure(msg);
    }

    //查找密码成功
    @Override
    public void showFindPwdSuccess(Account account) {
        // The account is stored globally before the redirect, which may depend on it.
        AppConfig.account =account;
        LoginHelper.redirectAfterLogin(this);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void failure(String msg) {
        ToastUtil.show(getContext(), msg);
    }


    @Override
    public void sendMsgSuccess() {
        getCodeBtn.setVisibility(View.GONE);
        ToastUtil.show(getContext(),"发送短信成功请耐心等待");
        countDownTv.setVisibility(View.VISIBLE);
        // 60,000 ms total with a tick each 1,000 ms; a tick with l = 42,500 shows "42s重新获取"
        // because integer division drops the fraction.
        countDownTimer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long l) {
                countDownTv.setText(l/1000+"s重新获取");
            }

            @Override
            public void onFinish() {
                countDownTv.setVisibility(View.GONE);
                getCodeBtn.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void showVoiceDialog(String msg) {
        // Built once and reused; the OK handler reads the phone field when tapped, not when the
        // dialog was built.
        if (voiceDialog == null) {
            voiceDialog = new NotitleContentDialog(getContext());
            voiceDialog.setContent("您获取验证码的次数过于频繁，若收不到短信验证码，请尝试语音验证。");
            voiceDialog.setCancelText("知道了");
            voiceDialog.setOkText("语音验证");
            voiceDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override
                public void onOk() {

                    // Concatenating with "" turns the Editable into a String.
                    verCodePresenter.sendVoice("" + mobileEt.getText());
                    voiceDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    voiceDialog.dismiss();
                }
            });

        }
        voiceDialog.show();
    }

    @Override
    public void showManualDialog() {
        // Same build-once pattern; its single button only dismisses.
        if (manualDialog == null) {
            manualDialog = new NotitleContentOneBtnDialog(getContext());
            manualDialog.setOkText("知道了");
            manualDialog.setContent("您今日获取验证码次数已超限，请明日再试。");
            manualDialog.setListener(new NotitleContentOneBtnDialog.OkListener() {
                @Override
                public void onOk() {
                    manualDialog.dismiss();
                }
            });

        }
        manualDialog.show();
    }

    @Override
    public void sendVoiceMsgSuccess() {
        ToastUtil.show(getContext(), "语音验证码发送成功，请注意接听电话！");
    }

    @Override
    public void sendManualSuccess() {
        ToastUtil.show(getContext(), "人工验证请求已发送，请注意接听电话！");
    }

    @Override
    protected void onDestroy() {
        findBackPresenter.detachView();
        verCodePresenter.detachView();
        // The timer stays null if no SMS was ever sent; cancelling stops ticks from touching views
        // after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }
}
