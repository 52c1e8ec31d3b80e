/*
 * Logs the user in with a phone number and an SMS code. It serves as the LoginView of
 * UserManagerPresenter and as the VerCodePresenterView of VerCodePresenter. Asking for a code
 * checks that the phone field is not empty, opens SlideActivity, and sends the SMS only with the
 * ticket that activity returns; a successful send swaps the button for a 60-second countdown.
 * While the dialog is started, an AMap location client updates latitude and longitude, which begin
 * with the app-wide values and are sent with the verify call. On success the account is stored as
 * current and saved, the Builder's listener is notified, and the dialog closes.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.DialogLoginDialogBinding;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.UserManagerPresenter;
import com.melvitra.kcwc.mvp.presenter.VerCodePresenter;
import com.melvitra.kcwc.mvp.view.LoginView;
import com.melvitra.kcwc.mvp.view.VerCodePresenterView;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 登录
 */
public class LoginDialog extends Dialog implements View.OnClickListener, LoginView, VerCodePresenterView {

    /**
     * Bound to the inflated root in the constructor, with this dialog set as its layout variable.
     */
    DialogLoginDialogBinding binding;

    private UserManagerPresenter userPresenter;

    private VerCodePresenter verCodePresenter;

    /**
     * Supplies the context, source and listener used at sign-in, on success and for toasts.
     */
    Builder builder;

    private final AMapLocationClient locationClient;

    /**
     * Kept as strings because they go straight into verify; they hold the app's last known
     * position until the first location fix arrives.
     */
    String latitude;

    String longitude;

    private LoginDialog(Builder builder) {
        super(builder.context);

        // Must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View dialogRoot = LayoutInflater.from(builder.context).inflate(R.layout.dialog_login_dialog, null);
        setContentView(dialogRoot);

        latitude = KPlayCarApp.latitude;
        longitude =  KPlayCarApp.longitude;
        // Created here but started only in onStart and stopped in onStop, so fixes arrive only
        // while the dialog is on screen.
        locationClient = GeocodeUtil.createLocationClient(builder.context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null fix is skipped and the previous coordinates stay; appending "" turns each
                // double into a string.
                if (aMapLocation != null) {
                    //纬度
                    LoginDialog.this.latitude = aMapLocation.getLatitude()+"";
                    //经度
                    LoginDialog.this.longitude = aMapLocation.getLongitude()+"";
                }
            }
        });

        userPresenter = new UserManagerPresenter();
        // attachView routes presenter callbacks such as success and failure to this dialog.
        userPresenter.attachView(this);
        verCodePresenter = new VerCodePresenter();
        verCodePresenter.attachView(this);

        // Binds the root that is already inflated, so the binding and the content view share the
        // same view objects.
        binding = (DialogLoginDialogBinding) DataBindingUtil.bind(dialogRoot);
        binding.setLoginDialog(this);

        setCanceledOnTouchOutside(true);
        this.builder = builder;

        // Uses binding, so it has to run after the bind above.
        bindClickListeners();

    }

    @Override
    public void show() {
        // Attributes are applied after super.show() so they affect the shown window: centred, full
        // width, height wrapping the content, and no decor padding.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // An alpha byte of 00 makes this colour fully transparent.
        getWindow().getDecorView().setBackgroundColor(0x00FFFFFF);
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.startLocation();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so that no fixes are delivered once the dialog leaves the
        // screen.
        locationClient.stopLocation();
        super.onStop();
    }

    private void bindClickListeners() {
        binding.signInButton.setOnClickListener(this);
        binding.btnGetVerificationCode.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                dismiss();
                break;
            case R.id.btn_get_verification_code:
            {
                // mobile is effectively final, which lets the anonymous callback below capture it.
                String mobile = binding.mobilePhone.getText().toString();
                // Only emptiness is checked before the slide check is opened.
                if(TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast(getContext(), "请输入手机号");
                    return;
                }
                // The SMS is not sent at once; SlideActivity must first produce a ticket, which is
                // passed with the number to sendSMS.
                SlideActivity.startWithCallback(getContext(), new SlideActivity.WithCallback() {
                    @Override
                    public void onCallback(String ticket) {
                        sendVerCode(mobile,ticket);
                    }
                });
            }
            break;
            case R.id.sign_in_button:
                userPresenter.detachView();
                // Prefixing "" turns the Editable text into a String; the coordinates and the
                // Builder's source, empty by default, are sent with the phone and code.
                userPresenter.verify(""+binding.mobilePhone.getText(),""+binding.verificationCode.getText(),longitude,latitude,builder.source);
                break;
        }

    }


    private void sendVerCode(String mobile, String ticket){
        verCodePresenter.sendSMS(mobile,ticket);
    }

    public interface LoginListener{
         void onLoginSuccess(Account account);

         void onLoginCancel();
    }

    @Override
    public void success(Account account) {
        // The account is set globally and saved before the listener runs, so the listener sees the
        // logged-in state; the dialog closes last.
        AppConfig.currentAccount =  account;
        LoginHelper.saveAccountAndStart(getContext(), account);
        if(builder.listener != null){
            builder.listener.onLoginSuccess(account);
        }
        dismiss();
    }

    @Override
    public void failure(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void sendMsgSuccess() {
        ToastUtil.showToast(getContext(), "发送短信成功请耐心等待");
        // The button stays hidden for the whole countdown, so no new code can be requested until
        // onFinish shows it again.
        binding.btnGetVerificationCode.setVisibility(View.GONE);
        binding.loginCountdownTv.setVisibility(View.VISIBLE);
        // 60000 ms in total with 1000 ms ticks; integer division shows whole seconds, so 59500 ms
        // left displays as 59s.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.loginCountdownTv.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                binding.loginCountdownTv.setVisibility(View.GONE);
                binding.btnGetVerificationCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void sendVoiceMsgSuccess() {

    }

    @Override
    public void sendManualSuccess() {

    }

    @Override
    public void showVoiceDialog(String error) {
        // Both the voice-code and manual-code fallbacks show this same toast instead of opening a
        // further dialog.
        ToastUtil.showToast(builder.context,"验证码获取失败,请到\"我的\"页面进行登录");
    }

    @Override
    public void showManualDialog() {
        ToastUtil.showToast(builder.context,"验证码获取失败,请到\"我的\"页面进行登录");
    }

    @Override
    public void showChangeBindTelSuccess() {
        dismiss();
    }

    @Override
    public void showChangeBindTelFailed(String info) {
        ToastUtil.showToast(builder.context,info);
    }


    /**
     * The dialog reads the listener and source through its builder reference when they are used,
     * so changes made to the Builder after build still take effect.
     */
    public static final class Builder {

        private LoginListener listener;
        public Context context;

        /**
         * Empty by default, so verify gets a non-null source unless setSource(null) is called.
         */
        private String source = "";

        private LoginDialog dialog;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(LoginListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSource(String source){
            this.source =  source;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this Builder.
         */
        public LoginDialog build() {
            return new LoginDialog(this);
        }

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }
}
