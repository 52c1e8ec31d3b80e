/*
 * Handles the last step of the payment-password change: the user re-enters the new password, and
 * confirm is enabled only when it matches the one from the previous step. The activity calls
 * registerEvent with that earlier password after showing this fragment, so initView must already
 * have set payPwdInput and confirmButton. Confirm sends the encrypted old and new passwords with
 * the token to DealerWalletPresenter.setPayPwd. showData then shows a success toast, removes the
 * stored old password and closes the host activity.
 */
package com.melvitra.kcwc.me.dealerbalance.resetpaypwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.DealerWalletPresenter;
import com.melvitra.kcwc.mvp.view.DealerWalletView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdStepThirdFragment extends BaseFragment implements DealerWalletView {

    public PayPwdInputView payPwdInput;
    protected Button confirmButton;
    protected TextView remarkText;
    protected TextView cipherSpecText;
    private Account.UserInfo userInfo;
    private String userTel;
    private DealerWalletPresenter presenter;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd_step_third;
    }

    @Override
    protected void initView() {
        payPwdInput = (PayPwdInputView) findView(R.id.password);
        remarkText = (TextView) findView(R.id.remarkTv);

        userInfo = UserUtil.getAccount(mContext).userInfo;
        userTel = userInfo.tel;
        cipherSpecText = (TextView) findView(R.id.cipherSpecTv);

        confirmButton = (Button) findView(R.id.confirmBtn);
        confirmButton.setOnClickListener(this);
        presenter = new DealerWalletPresenter();
        // Attaching lets the presenter answer through the DealerWalletView methods below, and
        // onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        // presenter stays null only if initView has not run.
        if (presenter != null) {
            presenter.setPayPwd(buildRequestParams());
        }
    }

    @Override
    public void registerEvent(Object obj) {
        final String originPassword = obj.toString();
        // 与上一步输入的密码比对，一致时才可确认
        payPwdInput.setComparePassword(originPassword, new PayPwdInputView.PasswordInputListener() {
            @Override
            public void onPasswordMismatch() {
                // If the mismatch comes with all six digits entered, the user is warned and the
                // input is cleared. With fewer digits, only confirm is disabled.
                if (payPwdInput.getPasswordString().length() == 6) {
                    ToastUtil.showToast(mContext, "两次输入的密码不一致，请重新输入！");
                    payPwdInput.setText("");
                }

                confirmButton.setEnabled(false);
            }

            @Override
            public void onPasswordMatch(String password) {
                confirmButton.setEnabled(true);
            }
        });

    }

    @Override
    public void showData(Object o) {
        ToastUtil.showToast(mContext, "修改支付密码成功");
        // The old password, read in buildRequestParams, is dropped from KPlayCarApp once the
        // change succeeds.
        KPlayCarApp.removeValue("pay_old_pwd");
        getActivity().finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }


    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The old password comes from KPlayCarApp under pay_old_pwd, not from another fragment.
        // Both passwords pass through EncryptUtil.encrypt before being sent.
        String oldPwd = (String) KPlayCarApp.getValue("pay_old_pwd");
        String encryptedOldPwd = EncryptUtil.encrypt(oldPwd);
        params.put("old_password", encryptedOldPwd);
        params.put("ver_code", "");
        params.put("new_password", EncryptUtil.encrypt(payPwdInput.getPasswordString()));
        params.put("token", UserUtil.getToken(mContext));
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void backEvent() {
        // payPwdInput is null until initView runs, and the activity calls backEvent on every
        // fragment, whether shown or not.
        if(payPwdInput != null){
            ToastUtil.hideSoftInput(payPwdInput);
        }
    }
}
