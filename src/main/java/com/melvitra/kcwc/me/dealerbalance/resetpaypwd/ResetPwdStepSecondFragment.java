/*
 * Takes a new pay password and passes it to mCallback when the button is tapped; the button is on
 * only while the input holds an acceptable password. SettingPayPwdActivity and
 * ForgetPayPwdActivity use it as the password step whose callback submits it.
 */
package com.melvitra.kcwc.me.dealerbalance.resetpaypwd;

import android.view.View;
import android.widget.Button;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.util.ConsecutiveCharUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

/**
 * Third step of changing the pay password: enter the new one (six digits, not one run of
 * consecutive digits); the callback gets it and the last step asks for it again.
 */
public class ResetPwdStepSecondFragment extends BaseFragment {

    public PayPwdInputView payPwdInput;
    protected Button nextStepButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setpaypwd_setting_pwd_step_first;
    }

    @Override
    protected void initView() {
        payPwdInput = (PayPwdInputView) findView(R.id.password);
        nextStepButton = (Button) findView(R.id.nextStepBtn);
        // Starts off; only the length listener turns it on.
        nextStepButton.setEnabled(false);
        nextStepButton.setOnClickListener(this);
        payPwdInput.setPwdLengthListener(new PayPwdInputView.PwdLengthListener() {
            @Override
            public void onLengthChanged(String str) {
                // Both rules must hold: exactly PASSWORD_LENGTH characters after trimming, and no
                // run of that many consecutive digits as ConsecutiveCharUtil.hasDigitRun reports.
                nextStepButton.setEnabled(str.trim().length() == PayPwdInputView.PASSWORD_LENGTH
                        && !ConsecutiveCharUtil.hasDigitRun(str, PayPwdInputView.PASSWORD_LENGTH));
            }
        });
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // The plain password goes to the callback; the receiver encrypts it when it submits.
            mCallback.accept(payPwdInput.getPasswordString());
        }
    }

    @Override
    public void backEvent() {
        // payPwdInput is null before initView runs, so backEvent can be called at any time.
        if (payPwdInput != null) {
            com.melvitra.kcwc.util.ToastUtil.hideSoftInput(payPwdInput);
        }
    }
}
