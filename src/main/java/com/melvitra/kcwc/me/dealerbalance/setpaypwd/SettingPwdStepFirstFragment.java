/*
 * Collects a new six-digit withdrawal password. A length listener enables the next-step button
 * only for acceptable input, and a click passes the typed string to mCallback.
 */
package com.melvitra.kcwc.me.dealerbalance.setpaypwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.util.ConsecutiveCharUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

/**
 * 输入新的提现密码
 */

public class SettingPwdStepFirstFragment extends BaseFragment {

    // 密码输入控件
    public PayPwdInputView  passwordInput;

    // 暗语说明
    protected TextView      cipherSpecText;

    protected TextView      remarkText;

    // 下一步按钮，点击后把输入的密码交给回调
    protected Button        nextStepButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setpaypwd_setting_pwd_step_first;
    }

    @Override
    protected void initView() {
        passwordInput = (PayPwdInputView) findView(R.id.password);
        remarkText = (TextView) findView(R.id.remarkTv);
        cipherSpecText = (TextView) findView(R.id.cipherSpecTv);
        nextStepButton = (Button) findView(R.id.nextStepBtn);
        // The fragment itself handles clicks, and onClick checks no view id, so any view
        // registered here triggers the callback.
        nextStepButton.setOnClickListener(this);
        /**
         * 监听输入密码
         */
        passwordInput.setPwdLengthListener(pwdLengthListener);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        // With no callback set, the click does nothing.
        if (mCallback != null) {
            mCallback.accept(passwordInput.getPasswordString());
        }
    }

    /**
     * 输入密码监听
     */
    private PayPwdInputView.PwdLengthListener pwdLengthListener = new PayPwdInputView.PwdLengthListener() {
        @Override
        public void onLengthChanged(String str) {
            // Length is measured after trimming, but the untrimmed str is what goes to
            // hasDigitRun.
            int strLength = str.trim().length();
            if (strLength == 6) {
                // A six-character input is rejected when ConsecutiveCharUtil.hasDigitRun(str, 6)
                // returns true; any other length, such as 5, keeps the button disabled.
                if (ConsecutiveCharUtil.hasDigitRun(str, 6)) {
                    nextStepButton.setEnabled(false);
                } else {
                    nextStepButton.setEnabled(true);
                }
            } else {
                nextStepButton.setEnabled(false);
            }
        }
    };
}
