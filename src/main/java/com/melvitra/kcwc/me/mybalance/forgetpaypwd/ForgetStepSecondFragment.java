/*
 * Second step of resetting a payment password: it shows the account's phone number with its middle
 * digits masked and collects a new six-digit payment password. The input view reports each change
 * to a listener, which enables the next-step button only for an acceptable entry. Clicking the
 * button hands the entered password to mCallback. initView assigns the views that the listener and
 * click handler use, so it must run before they fire.
 */
package com.melvitra.kcwc.me.mybalance.forgetpaypwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.ConsecutiveCharUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

public class ForgetStepSecondFragment extends BaseFragment {

    public PayPwdInputView  pwdInput;
    protected TextView      remarkView;
    protected TextView      cipherSpecView;
    protected Button        nextStepButton;

    private String          phone;

    private Account.UserInfo userInfo;
    private PayPwdInputView.PwdLengthListener pwdLengthListener = new PayPwdInputView.PwdLengthListener() {
        @Override
        public void onPwdLengthChanged(String pwd) {
            // The button is enabled only when the trimmed entry is exactly six characters and
            // hasDigitRun(pwd, 6) returns false; any other length, including empty, disables it.
            if (pwd.trim().length() == 6) {
                if (ConsecutiveCharUtil.hasDigitRun(pwd, 6)) {
                    nextStepButton.setEnabled(false);
                } else {
                    nextStepButton.setEnabled(true);
                }
            } else {
                nextStepButton.setEnabled(false);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd_step_second;
    }

    @Override
    protected void initView() {
        pwdInput = (PayPwdInputView) findView(R.id.password);
        remarkView = (TextView) findView(R.id.remarkTv);
        userInfo = UserUtil.getInstance(mContext).userInfo;
        phone = userInfo.tel;
        if (!TextUtils.isEmpty(phone)) {
            // mask the middle digits of the phone number
            final String head = phone.substring(0, 3);
            // Requires at least 11 characters; an 11-digit number keeps its first three and last
            // four digits around four asterisks.
            final String tail = phone.substring(7, 11);
            final String phoneStr = head + "****" + tail;
            remarkView.setText("请为账号" + phoneStr + "\n设置六位数字支付密码");
        }
        cipherSpecView = (TextView) findView(R.id.cipherSpecTv);

        nextStepButton = (Button) findView(R.id.nextStepBtn);
        // The fragment handles the click itself in onClick below.
        nextStepButton.setOnClickListener(this);

        pwdInput.setPwdLengthListener(pwdLengthListener);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        // Without a callback, the click does nothing.
        if (mCallback != null) {
            mCallback.accept(pwdInput.getPasswordString());
        }
    }

    @Override
    public void backEvent() {
        if (pwdInput != null) {
            ToastUtil.hideKeyboard(pwdInput);
        }
    }
}
