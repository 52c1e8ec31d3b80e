/*
 * Runs a dialog that confirms the user's phone with a verification code before opening
 * ModifyPhoneFrag. initViews must run first: it fills the phone field from UserUtil, wires the
 * buttons, and creates the presenter and the check-code builder. Tapping the get-code button
 * reveals the voice-code link and runs a slide check. The token from that check starts a 60-second
 * countdown and an SMS request. The title function button then checks the typed code with the
 * server, and on success it hands that code to ModifyPhoneFrag.
 */
package com.melvitra.kcwc.me.setting;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.setting.mvp.CheckcodeParamBuilder;
import com.melvitra.kcwc.mvp.presenter.VerCodePresenter;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;

public class SetpwdVercodeActivity extends BaseDialogFragment implements VerCodePresenterView{

    private TextView phoneView;
    private EditText codeInput;
    private VerCodePresenter presenter; // 验证码接口
    private TextView voiceCodeView; // 语音验证码
    private TextView countdownView;
    private CheckcodeParamBuilder paramBuilder;
    private CustomTextView getCodeButton;
    /**
     * Set by nextStep and read in its success callback, so a second nextStep before the first
     * reply comes back overwrites the code that the first reply passes on.
     */
    private String verCode ;
    /**
     * The running countdown is kept here so that a new countdown or onDestroyView can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * 下一步Button点击，用来检查验证码
     */
    public void nextStep(){
        String tel = phoneView.getText().toString();
        if (TextUtils.isEmpty(tel)){
            ToastUtil.show(getContext() , "请填写手机号");
            return;
        }

        verCode = codeInput.getText().toString();
        if (TextUtils.isEmpty(verCode)){
            ToastUtil.show(getContext() , "请填写验证码");
            return;
        }

        paramBuilder.setCode(verCode).setTel(tel);
        // Replies arrive only through onValue and onText: statusCode 0 reaches onValue, and any
        // other status or any network error from the builder reaches onText, so onFailure is not
        // reached through this builder.
        paramBuilder.postCheckCode(new ResultListener() {
            @Override
            public void onText(String text) {
                dismissLoadingDialog3();
                ToastUtil.show(getContext() , text);
            }

            @Override
            public void onValue(Object value) {
                dismissLoadingDialog3();
                ModifyPhoneFrag.showDialog(getActivity().getSupportFragmentManager(), verCode);
            }

            @Override public void onFailure(String error) {
                dismissLoadingDialog3();
                ToastUtil.show(getContext() , error);
            }
        });
    }

    /**
     * 发送验证码 按钮点击
     */
    public void getVercode(){
        if (TextUtils.isEmpty(phoneView.getText().toString())){
            ToastUtil.show(getContext() , "请填写手机号");
            return;
        }

        // The SMS is requested only after the slide check hands back a token, which startCountdown
        // forwards to sendSMS together with the phone number.
        SlideActivity.startWithCallback(getContext(), (token) -> {
            startCountdown(token);
        });
    }


    /**
     * Swaps the get-code button for the countdown text, restarts the timer and only then asks the
     * presenter for the SMS.
     */
    private void startCountdown(String token){
        getCodeButton.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);

        // Cancelling the previous timer keeps two timers from writing the same text and flipping
        // visibility at different moments.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 59999 ms shows as "59s重新获取".
                countdownView.setText((millisUntilFinished / 1000)+"s重新获取");
            }

            // Once the 60 seconds are up, the get-code button returns so the user can request
            // another code.
            @Override public void onFinish() {
                countdownView.setVisibility(View.GONE);
                getCodeButton.setVisibility(View.VISIBLE);
            }
        }.start();
        presenter.sendSMS(phoneView.getText().toString() , token);
    }

    /**
     * 语音 验证码 点击
     */
    public void voiceCode(){
        presenter.sendVoice(""+phoneView.getText().toString());
    }

    @Override public void failure(String message) {
        ToastUtil.show(getContext() , message);
    }

    @Override public void sendMsgSuccess() {

    }

    @Override public void showVoiceDialog(String message) {
        ToastUtil.show(getContext() , message);
    }

    @Override public void showManualDialog() {

    }

    @Override public void sendVoiceMsgSuccess() {
        ToastUtil.show(getContext() , "语音验证码发送成功，请注意接听电话！");
    }

    @Override public void sendManualSuccess() {

    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpwd_vercode;
    }

    @Override
    protected void initViews() {


        phoneView = findViewCached(R.id.moblie_phone);
        phoneView.setText(UserUtil.getPhoneNumber(getContext()));
        codeInput = findViewCached(R.id.verification_code);

        getCodeButton  = (CustomTextView) findViewCached(R.id.btn_get_verification_code);
        // 获取 验证码 按钮 功能
        getCodeButton.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onThrottledClick(View v) {
                // The voice-code link is shown on every tap, even when getVercode returns early
                // because the phone field is empty.
                getVercode();
                voiceCodeView.setVisibility(View.VISIBLE);
            }
        });
        findViewCached(R.id.login_countdowTv).setOnClickListener(this);
        voiceCodeView = findViewCached(R.id.voice_vercodetv);
        countdownView = findViewCached(R.id.login_countdowTv);
        voiceCodeView.setOnClickListener(this);
        voiceCodeView.setVisibility(View.GONE);
        findViewCached(R.id.title_function_btn).setOnClickListener(this);
        findViewCached(R.id.title_bar_back).setOnClickListener(this);

        // Stays hidden until startCountdown shows it.
        countdownView.setVisibility(View.GONE);

        presenter = new VerCodePresenter();
        presenter.attachView(this);

        String hint = "收不到验证码？点击 接收语音验证";
        // The start index is the prefix length minus one, 10 - 1 = 9, which is the space before
        // the final phrase.
        SpannableString styledText = SpanUtils.applyUnderlineFrom(
                "收不到验证码？点击 ".length() - 1,hint) ; // 下划线

        voiceCodeView.setText(styledText);

        paramBuilder = new CheckcodeParamBuilder(getActivity());
        // The builder is created once per view setup, so every check from this dialog carries the
        // code type "app_login".
        paramBuilder.setCode_type("app_login");
    }

    @Override protected void initData() {
    }

    @Override public void onDestroyView() {
        // Cancelling first means no tick or finish callback touches these views after they are
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.voice_vercodetv:
                voiceCode();
                break;
            case R.id.title_function_btn:
                nextStep();
                break;
            case R.id.title_bar_back:
                dismiss();
                break;

        }
    }

    /**
     * Each call shows a new instance under the tag "SetpwdVercodeActivity", and nothing checks
     * whether one is already showing.
     */
    public static void launch(FragmentManager fm){
        SetpwdVercodeActivity dialog = new SetpwdVercodeActivity();
        dialog.show(fm , "SetpwdVercodeActivity");
    }
}
