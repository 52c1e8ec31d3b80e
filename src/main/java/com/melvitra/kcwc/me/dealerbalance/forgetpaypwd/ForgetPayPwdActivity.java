package com.melvitra.kcwc.me.dealerbalance.forgetpaypwd;

import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.dealerbalance.resetpaypwd.ResetPwdStepSecondFragment;
import com.melvitra.kcwc.me.dealerbalance.setpaypwd.SettingPayPwdActivity;

/**
 * Replace a forgotten pay password of the dealer's wallet: the SMS check of this package, then a
 * new password, sent with the checked code (the steps of SettingPayPwdActivity).
 */
public class ForgetPayPwdActivity extends SettingPayPwdActivity {

    @Override
    protected String getTitleText() {
        return "忘记支付密码";
    }

    @Override
    protected BaseFragment createCheckCodeFragment() {
        return new CheckCodeFragment();
    }

    @Override
    protected BaseFragment createPasswordFragment() {
        return new ResetPwdStepSecondFragment();
    }
}
