/*
 * Sends the entered old pay password, encrypted, to MyWalletPresenter.validatePayPwd and handles
 * the reply in showData. The fragment owns its presenter, creating and attaching it in initView
 * and detaching it in onDestroy. A refused password gives a toast and an empty input; an accepted
 * one is stored in KPlayCarApp under "pay_old_pwd" before mCallback gets it, so the later step can
 * read it.
 */
package com.melvitra.kcwc.me.dealerbalance.resetpaypwd;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PayPwdInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of changing the pay password: the old password is checked by the server; once it
 * passes it is kept under "pay_old_pwd" for the last step, and the callback moves on.
 */
public class ValidateOldPwdFragment extends BaseFragment implements MyWalletView {

    public PayPwdInputView payPwdInput;
    protected Button nextStepButton;
    private MyWalletPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd_step_second;
    }

    @Override
    protected void initView() {
        payPwdInput = (PayPwdInputView) findView(R.id.password);
        nextStepButton = (Button) findView(R.id.nextStepBtn);
        // Off until the input holds exactly PASSWORD_LENGTH characters; no digit-run rule applies
        // to the old password here.
        nextStepButton.setEnabled(false);
        nextStepButton.setOnClickListener(this);
        payPwdInput.setPwdLengthListener(new PayPwdInputView.PwdLengthListener() {
            @Override
            public void onLengthChanged(String str) {
                nextStepButton.setEnabled(str.trim().length() == PayPwdInputView.PASSWORD_LENGTH);
            }
        });
        // Attached once the views exist, as showData writes into payPwdInput.
        presenter = new MyWalletPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        // Only the encrypted password and the token are sent.
        params.put("pay_pwd", EncryptUtil.encrypt(payPwdInput.getPasswordString()));
        params.put("token", UserUtil.getToken(mContext));
        presenter.validatePayPwd(params);
    }

    @Override
    public void showData(Object obj) {
        ResponseMessage msg = (ResponseMessage) obj;
        // Status 0 means accepted; any other code shows the server's message and clears the input
        // for another try.
        if (msg.statusCode != 0) {
            ToastUtil.showToast(mContext, msg.statusMessage);
            payPwdInput.setText("");
            return;
        }
        // Stored before the callback so the value is in place when the next step reads it.
        KPlayCarApp.putValue("pay_old_pwd", payPwdInput.getPasswordString());
        if (mCallback != null) {
            mCallback.accept(payPwdInput.getPasswordString());
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
        ToastUtil.showToast(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran, as that is where it is created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void backEvent() {
        if (payPwdInput != null) {
            ToastUtil.hideSoftInput(payPwdInput);
        }
    }
}
