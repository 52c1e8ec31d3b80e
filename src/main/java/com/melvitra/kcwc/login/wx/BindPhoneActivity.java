/*
 * Binds a phone number to a login identified by the "id" intent extra, using an SMS code and, when
 * its field is visible, a password. Requesting a code first opens SlideActivity, whose callback
 * string is passed to the SMS request as the challenge. VerCodePresenter then reports back through
 * sendMsgSuccess, the voice or manual fallback dialogs, or failure. Submitting calls bindPhone on
 * WxBindPhonePresenter, which answers with showBindSuccess, showRebindPhone or showLoginFailed.
 * The success paths and the rebind dialog share the global AppConfig.account, and onDestroy
 * detaches both presenters and stops the countdown.
 */
package com.melvitra.kcwc.login.wx;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.VerCodePresenter;
import com.melvitra.kcwc.mvp.presenter.WxBindPhonePresenter;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.mvp.view.WxBindPhonePresenterView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NotitleContentDialog;

/**
 * 微信绑定手机号页面实现
 */
public class BindPhoneActivity extends BaseActivity implements VerCodePresenterView,
        WxBindPhonePresenterView {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private TextView countdownText;
    private VerCodePresenter verCodePresenter;
    /**
     * Replaced in setUpViews by the "id" extra. A blank value makes submitting ask the user to
     * authorize again and then close the screen.
     */
    private String openId = "";
    private WxBindPhonePresenter wxBindPhonePresenter;
    private EditText passwordEdit;
    private View passwordLayout;
    private NotitleContentDialog rebindDialog;
    /**
     * Kept so that onDestroy can cancel it; otherwise ticks could keep updating the views of a
     * destroyed screen.
     */
    private CountDownTimer countDownTimer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbackpwd);
    }

    @Override protected void setUpViews() {

        wxBindPhonePresenter = new WxBindPhonePresenter();
        wxBindPhonePresenter.attachView(this);

        verCodePresenter = new VerCodePresenter();
        verCodePresenter.attachView(this);

        openId = getIntent().getStringExtra("id");
        phoneEdit = findViewById(R.id.moblie_phone);
        codeEdit = findViewById(R.id.verification_code);
        findViewById(R.id.findback_signBtn).setOnClickListener(this);
        sendCodeButton = findViewById(R.id.btn_get_verification_code);
        sendCodeButton.setOnClickListener(this);
        countdownText = findViewById(R.id.login_countdowTv);


        passwordEdit = findViewById(R.id.pwdset_passwordEd);
        passwordLayout = findViewById(R.id.findback_layoutpwd);
        ((TextView) findViewById(R.id.findback_labpwdtv)).setText("密码");


    }

    @Override protected void titleBarCallback(ImageButton leftButton, FunctionView rightView,
            TextView title) {
        title.setText("绑定手机号");

        backEvent(leftButton);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_get_verification_code:

                // Concatenating with "" turns the Editable into a String for the blank check. The
                // code is requested only for a non-blank phone, and only after SlideActivity calls
                // back.
                if (!HtmlFontUtil.isBlankText("" + phoneEdit.getText())) {

                    // The string the callback receives is forwarded as the challenge parameter of
                    // sendSMS.
                    SlideActivity.startWithCallback(this, number -> {
                        sendVerificationCode(number);
                    });
                } else {
                    ToastUtil.show(getContext(), "请填写手机号");
                }
                break;

            case R.id.findback_signBtn:

                // Checks run in this order: phone, then code, then password. The first blank field
                // shows its prompt and stops the submit.
                if (HtmlFontUtil.isBlankText("" + phoneEdit.getText())) {
                    ToastUtil.show(getContext(), "请填写手机号");
                    return;
                }

                if (HtmlFontUtil.isBlankText("" + codeEdit.getText())) {
                    ToastUtil.show(getContext(), "请填写验证码");
                    return;
                }

                // The password is required only while its layout is visible, but passwordEdit's
                // text is passed to bindPhone in either case.
                if (passwordLayout.getVisibility() == View.VISIBLE) {

                    if (HtmlFontUtil.isBlankText("" + passwordEdit.getText())) {
                        ToastUtil.show(getContext(), "请填写密码");
                        return;
                    }
                }
                // Without an id the bind cannot be made, so the user is told to authorize again
                // and this screen closes.
                if (!HtmlFontUtil.isBlankText(openId)) {

                    wxBindPhonePresenter.bindPhone(openId, "" + codeEdit.getText(),
                            "" + phoneEdit.getText(), "" + passwordEdit.getText());
                } else {
                    ToastUtil.show(getContext(), "请重新授权");
                    finish();
                }
                break;
        }
    }

    /**
     * The phone is read again at send time, so edits made while SlideActivity was open are used.
     */
    private void sendVerificationCode(String geetest_challenge) {

        verCodePresenter.sendSMS(phoneEdit.getText().toString(), geetest_challenge);
    }

    /**
     * Both presenters are detached before super.onDestroy, so late responses no longer reach this
     * view.
     */
    @Override protected void onDestroy() {
        wxBindPhonePresenter.detachView();
        verCodePresenter.detachView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override public void failure(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override public void sendMsgSuccess() {
        // The send button is replaced by the countdown text until the timer finishes, which blocks
        // repeat requests for 60 seconds.
        sendCodeButton.setVisibility(View.GONE);
        ToastUtil.show(getContext(), "发送短信成功请耐心等待");

        countdownText.setVisibility(View.VISIBLE);

        // Counts down 60 seconds in one-second ticks. Integer division drops the fraction, so
        // 42500 ms left shows as 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override public void onTick(long millisUntilFinished) {
                countdownText.setText((millisUntilFinished / 1000) + "s重新获取");
            }

            // Hides the countdown and restores the send button so that another code can be
            // requested.
            @Override public void onFinish() {
                countdownText.setVisibility(View.GONE);
                sendCodeButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * The returned account is stored globally, so the dialog's confirm button can later read its
     * user id and token to update the binding.
     */
    @Override public void showRebindPhone(Account m) {

        // 提示是否更新绑定
        AppConfig.account = m;

        // The dialog, its text size and its content are set only on the first call; later calls
        // reshow it with that first content.
        if (rebindDialog == null) {

            rebindDialog = new NotitleContentDialog(getContext());
            rebindDialog.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil2.dp2px(getContext(), 14.0F));
            rebindDialog.setContent(m.text);
            rebindDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override public void onOk() {

                    // AppConfig.account is read at click time; if it is null, the failure toast is
                    // shown instead of sending the update.
                    if (AppConfig.account != null) {

                        // Sends the stored open id together with the account's numeric user id,
                        // converted to a string, and its token.
                        wxBindPhonePresenter.updateBindPhone(openId, AppConfig.account.userInfo.id+"",AppConfig.account.userInfo.token);
                    } else {
                        ToastUtil.show(getContext(), "更新失败");
                    }
                    rebindDialog.dismiss();
                }

                @Override public void onCancel() {

                    rebindDialog.dismiss();
                }
            });
        }
        rebindDialog.show();

    }

    /**
     * The new account becomes the global account before LoginHelper decides where to go next.
     */
    @Override public void showBindSuccess(Account m) {

        AppConfig.account = m;
        LoginHelper.redirectAfterLogin(this);
        finish();
    }

    @Override public void showReBindSuccess() {

        // Redirects only when an account is present; the screen closes either way.
        if (AppConfig.account != null) {
            LoginHelper.redirectAfterLogin(this);
        }
        finish();
    }

    @Override public void showLoginFailed(String msg) {

        ToastUtil.show(getContext(), msg);
    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
        return this;
    }

    private NotitleContentDialog voiceDialog;
    private NotitleContentDialog manualDialog;

    /**
     * Built once and reused. Confirming asks for a voice call to the number currently in the phone
     * field; either button closes the dialog.
     */
    public void showVoiceTipDialog() {
        if (voiceDialog == null) {
            voiceDialog = new NotitleContentDialog(this);
            voiceDialog.setContent("您获取验证码的次数过于频繁，若收不到短信验证码，请尝试语音验证。");
            voiceDialog.setCancelText("知道了");
            voiceDialog.setOkText("语音验证");
            voiceDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override public void onOk() {
                    verCodePresenter.sendVoice(phoneEdit.getText() + "");
                    voiceDialog.dismiss();
                }

                @Override public void onCancel() {
                    voiceDialog.dismiss();
                }
            });
        }
        voiceDialog.show();
    }

    /**
     * Follows the same pattern as the voice dialog, but confirming sends a manual verification
     * request for the current phone field.
     */
    public void showManualTipDialog() {
        if (manualDialog == null) {
            manualDialog = new NotitleContentDialog(this);
            manualDialog.setContent("您今日获取验证码次数已超限，您可尝试人工验证。");
            manualDialog.setCancelText("知道了");
            manualDialog.setOkText("人工验证");
            manualDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override public void onOk() {
                    verCodePresenter.sendManual(phoneEdit.getText() + "");
                    manualDialog.dismiss();
                }

                @Override public void onCancel() {
                    manualDialog.dismiss();
                }
            });
        }
        manualDialog.show();
    }

    @Override public void showVoiceDialog(String msg) {
        showVoiceTipDialog();
    }

    @Override public void showManualDialog() {
        showManualTipDialog();
    }

    /**
     * These two toasts confirm that the fallback request was accepted; no countdown is started for
     * them.
     */
    @Override public void sendVoiceMsgSuccess() {
        ToastUtil.show(getContext(), "语音验证码发送成功，请注意接听电话！");
    }

    @Override public void sendManualSuccess() {
        ToastUtil.show(getContext(), "人工验证请求已发送，请注意接听电话！");
    }
}
