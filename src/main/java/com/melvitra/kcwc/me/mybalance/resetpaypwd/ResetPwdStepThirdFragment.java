/*
 * Final step of resetting the payment password: it reads the new password from the input view and
 * sends it to the wallet presenter. The old password comes from the app-wide value store under
 * "pay_old_pwd". Both passwords are encrypted with EncryptUtil and sent with the session token. On
 * success the stored old password is removed and the result goes to mCallback. The presenter is
 * attached in initView and detached in onDestroy.
 */
package com.melvitra.kcwc.me.mybalance.resetpaypwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置支付密码步骤3
 */
public class ResetPwdStepThirdFragment extends BaseFragment implements MyWalletView {
    public PayPwdInputView passwordInput;

    protected TextView remarkTv;

    protected TextView cipherSpecTv;

    protected Button confirmBtn; // 确认设置

    private String telephone; // 手机号码

    private Account.UserInfo userInfo;

    private MyWalletPresenter walletPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd_step_third;
    }

    @Override
    protected void initView() {
        passwordInput = (PayPwdInputView) findView(R.id.password);
        remarkTv = (TextView) findView(R.id.remarkTv);
        // User info comes from the UserUtil singleton; telephone is copied from it here.
        userInfo = UserUtil.getInstance(mContext).userInfo;
        telephone = userInfo.tel;

        cipherSpecTv = (TextView) findView(R.id.cipherSpecTv);

        confirmBtn = (Button) findView(R.id.confirmBtn);
        // The fragment is its own click listener, so onClick is reached through this button.
        confirmBtn.setOnClickListener(this);

        // Attaching lets the presenter deliver results to showData, setLoadingIndicator and
        // showLoadingTasksError.
        walletPresenter = new MyWalletPresenter();
        walletPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        // Params are built at click time, so they reflect whatever the input holds at that moment.
        if (walletPresenter != null) walletPresenter.setPayPwd(buildPayPwdParams());
    }

    @Override
    public void registerEvent(final Object tag) {
        // tag must be non-null because toString is called on it.
        passwordInput.setPasswordListener(tag.toString(), new PayPwdInputView.PasswordInputListener() {
            @Override
            public void onPasswordComplete() {
                // A completed input of exactly six characters is cleared with a toast; in every
                // case confirm stays disabled until onPasswordChanged re-enables it.
                if (passwordInput.getPasswordString().length() == 6) {
                    ToastUtil.show(mContext, "两次输入的密码不一致，请重新输入！");
                    passwordInput.setText("");
                }
                confirmBtn.setEnabled(false);
            }

            @Override
            public void onPasswordChanged(String password) {
                confirmBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected void updateData() {
    }

    @Override
    public void showData(Object obj) {
        ToastUtil.show(mContext, "修改支付密码成功");
        // Removing the stored old password means a later request cannot reuse it.
        KPlayCarApp.removeValue("pay_old_pwd");
        if (mCallback != null) mCallback.accept(obj);
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {
        // On failure only the dialog is dismissed; no message is shown.
        dismissLoadingDialog();
    }

    /**
     * 设置支付密码参数
     */
    private Map<String, String> buildPayPwdParams() {
        Map<String, String> params = new HashMap<>();
        // The stored value is cast to String, so the entry must hold a String.
        params.put("old_password", EncryptUtil.encrypt((String) KPlayCarApp.getValue("pay_old_pwd")));
        params.put("ver_code", "");
        params.put("new_password", EncryptUtil.encrypt(passwordInput.getPasswordString()));
        params.put("token", UserUtil.getToken(mContext));
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        if (walletPresenter != null) walletPresenter.detachView();
    }

    @Override
    public void backEvent() {
        if (passwordInput != null) ToastUtil.hideKeyboard(passwordInput);
    }
}
