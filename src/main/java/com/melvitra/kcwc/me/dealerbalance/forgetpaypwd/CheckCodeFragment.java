/*
 * Runs the SMS check-code step of resetting a dealer's pay password. It gets a captcha from a
 * slide verification, asks SMSPresenter to send a code to the account's phone, and shows that
 * number masked. It then runs a 60-second countdown before the code can be resent. The typed code
 * goes to DealerWalletPresenter for validation, and on success the dealer wallet view passes it on
 * through mCallback. Both presenters report back through the anonymous view objects held in
 * fields.
 */
package com.melvitra.kcwc.me.dealerbalance.forgetpaypwd;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.DealerWalletPresenter;
import com.melvitra.kcwc.mvp.presenter.SMSPresenter;
import com.melvitra.kcwc.mvp.view.DealerWalletView;
import com.melvitra.kcwc.mvp.view.SMSDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

public class CheckCodeFragment extends BaseFragment {

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setpaypwd_check_code;
    }

    protected PayPwdInputView passwordInput;
    protected TextView remarkText;
    protected TextView resendButton;
    protected Button confirmButton;
    protected View rootView;

    private String tel;
    private Account.UserInfo userInfo;
    private DealerWalletPresenter dealerWalletPresenter;
    private SMSPresenter smsPresenter;

    /**
     * Attaches both presenters to the anonymous views below and then looks up the widgets. The
     * slide check and the first SMS start only when the account has a phone number, so with an
     * empty number no code is sent until the user taps resend.
     */
    @Override
    protected void initView() {
        userInfo = UserUtil.getAccount(mContext).userInfo;
        tel = userInfo.tel;
        dealerWalletPresenter = new DealerWalletPresenter();
        dealerWalletPresenter.attachView(dealerWalletView);
        smsPresenter=new SMSPresenter();
        smsPresenter.attachView(smsDataView);
        passwordInput = (PayPwdInputView) findView(R.id.password);
        remarkText = (TextView) findView(R.id.remarkTv);
        if (!TextUtils.isEmpty(tel)) {
            // The slide verification yields the captcha needed to send the SMS
            SlideActivity.startWithCallback(mContext, captcha -> showSentHint(captcha));
        }
        resendButton = (TextView) findView(R.id.resendBtn);
        resendButton.setOnClickListener(this);
        confirmButton = (Button) findView(R.id.confirmBtn);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The countdown starts as soon as the SMS is requested. The resend button is only disabled
     * later, when the SMS presenter answers through loadData.
     */
    private void showSentHint(String captcha) {
        smsPresenter.sendSMS(tel,captcha);
        countDownTimer.start();
        // Needs at least 11 characters, or substring throws; "13812345678" shows as "138****5678".
        String tel = this.tel.substring(0, 3) + "****" + this.tel.substring(7, 11);
        remarkText.setText("我们已发送验证码到店铺管理人的手机\n" + tel);
    }

    /**
     * Confirm sends the token, the account's current phone number and the typed code for
     * validation. Resend first repeats the slide check to get a new captcha. Clicks on any other
     * id are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.confirmBtn) {
            if (id == R.id.resendBtn) {
                SlideActivity.startWithCallback(mContext, captcha -> resendSms(captcha));
            }
        } else {
            dealerWalletPresenter.validateCheckCode(UserUtil.getToken(mContext), UserUtil.getAccount(mContext).userInfo.tel, passwordInput.getPasswordString());
        }
    }

    private void resendSms(String captcha) {
        smsPresenter.sendSMS(tel,captcha);
        countDownTimer.start();
    }


    /**
     * When validation succeeds, the typed code is handed to mCallback, if it is set. The loading
     * and error callbacks do nothing.
     */
    DealerWalletView dealerWalletView = new DealerWalletView() {
        @Override
        public void showData(Object obj) {
            if (mCallback != null) {
                mCallback.accept(passwordInput.getPasswordString());
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * An SMS result disables the resend button, which stays off until the countdown's onFinish
     * enables it again.
     */
    private SMSDataView smsDataView = new SMSDataView() {
        @Override
        public void loadData(Object objData) {
            resendButton.setEnabled(false);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Counts down 60 seconds in 1-second ticks. The label uses whole seconds by integer division,
     * so with 45300 ms left it shows 45秒后重发. onFinish restores the label and colour and enables
     * the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendButton.setTextColor(mRes.getColor(R.color.text_color17));
            resendButton.setText(((millisUntilFinished / 1000) + "秒后重发"));
        }
        @Override
        public void onFinish() {
            resendButton.setText("重发短信");
            resendButton.setTextColor(mRes.getColor(R.color.text_color6));
            resendButton.setEnabled(true);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it no longer updates the button after the view is destroyed.
        countDownTimer.cancel();
    }
}
