/*
 * Runs the SMS check step of setting a payment password. When the account has a phone number, a
 * SlideActivity callback supplies a ticket, the code is sent, and a 60-second resend countdown
 * starts. The confirm button sends the typed code to DealerWalletPresenter for validation. Only
 * when the wallet view reports success is the typed string handed to mCallback. Two anonymous
 * views connect the presenters back to this fragment, and resendTimer and resendButton are shared
 * by the send, resend and countdown paths.
 */
package com.melvitra.kcwc.me.dealerbalance.setpaypwd;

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

/**
 * 发送并校验短信验证码
 */

public class CheckCodeFragment extends BaseFragment {

    protected View        rootView;
    private String        str_mobile;

    // 验证码输入控件
    protected PayPwdInputView passwordInput;

    // 把“验证码已经发送到您的手机上”文字显示在此处
    protected TextView        remarkText;

    // 重新发送验证码
    protected TextView        resendButton;

    // 点击后校验所输入的验证码
    protected Button          confirmButton;

    private DealerWalletPresenter walletPresenter;

    private SMSPresenter      smsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setpaypwd_check_code;
    }

    @Override
    protected void initView() {


        // The account's tel is cached in str_mobile here; the send and resend paths use this copy,
        // while confirm reads the tel again from the account.
        userInfo = UserUtil.getAccount(mContext).userInfo;
        str_mobile = userInfo.tel;

        walletPresenter = new DealerWalletPresenter();
        // Both presenters are attached before any SlideActivity callback can fire, because those
        // callbacks call smsPresenter.
        walletPresenter.attachView(walletView);

        smsPresenter = new SMSPresenter();
        smsPresenter.attachView(smsView);

        passwordInput = (PayPwdInputView) findView(R.id.password);
        remarkText = (TextView) findView(R.id.remarkTv);
        // With an empty phone number, no SlideActivity is started and nothing is sent from here.
        if (!TextUtils.isEmpty(str_mobile)) {
            SlideActivity.startWithCallback(mContext, ticket -> sendVerificationCode(ticket));
        }

        resendButton = (TextView) findView(R.id.resendBtn);
        resendButton.setOnClickListener(this);

        confirmButton = (Button) findView(R.id.confirmBtn);
        confirmButton.setOnClickListener(this);

    }

    private Account.UserInfo userInfo;

    private void sendVerificationCode(String ticket) {
        smsPresenter.sendSMS(str_mobile, ticket);
        resendTimer.start();
        // Needs at least 11 characters or substring throws. For an 11-digit number the first 3 and
        // last 4 digits stay and indices 3 to 6 become "****".
        String phone = str_mobile.substring(0, 3) + "****" + str_mobile.substring(7, 11);
        // The newline puts the masked number on its own line below the notice.
        remarkText
                .setText(new StringBuilder().append("我们已发送验证码到店铺管理人的手机" + "\n").append(phone).toString());
    }

    DealerWalletView walletView = new DealerWalletView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void showData(Object data) {
            //校验验证码成功
            if (mCallback != null) {
                // Reached only after validateCheckCode reports success; the value passed on is the
                // code exactly as typed.
                mCallback.accept(passwordInput.getPasswordString());
            }
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private SMSDataView smsView = new SMSDataView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void loadData(Object data) {
            //验证码已发送
            resendButton.setEnabled(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.resendBtn:
            // Resending also goes through SlideActivity first, so each SMS is sent with a ticket
            // from a new callback.
            SlideActivity.startWithCallback(mContext, ticket -> resendSms(ticket));
            break;

        case R.id.confirmBtn:
            // Sends the token, the phone number and the typed code; a successful result arrives in
            // walletView.showData.
            walletPresenter.validateCheckCode(UserUtil.getToken(mContext), UserUtil.getAccount(mContext).userInfo.tel, passwordInput.getPasswordString());
            break;
        default:
            break;
        }

    }

    private void resendSms(String ticket) {
        smsPresenter.sendSMS(str_mobile, ticket);
        resendTimer.start();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps; onTick shows the whole seconds left by integer
     * division, so 58999 ms shows as 58.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendButton.setTextColor(mRes.getColor(R.color.text_color17));
            resendButton.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            resendButton.setText("重发短信");
            // Restores the idle text and colour once the 60 seconds run out.
            resendButton.setTextColor(mRes.getColor(R.color.text_color6));
            resendButton.setEnabled(true);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled so ticks stop touching the button once the fragment's view is destroyed.
        resendTimer.cancel();
    }
}
