/*
 * Runs two fragment steps in one container. codeFragment hands back a checked code, which is kept
 * in checkCode before passwordFragment is shown; passwordFragment hands back the new password,
 * which submit sends with that code to DealerWalletPresenter.setPayPwd. Subclasses change only the
 * title and the two fragments, through getTitleText, createCheckCodeFragment and
 * createPasswordFragment. Any data reaching showData is taken as success: it toasts, sets
 * RESULT_OK and finishes.
 */
package com.melvitra.kcwc.me.dealerbalance.setpaypwd;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.callback.ResultCallback;
import com.melvitra.kcwc.mvp.presenter.DealerWalletPresenter;
import com.melvitra.kcwc.mvp.view.DealerWalletView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * Set the pay password of the dealer's wallet: the SMS code sent to the store manager's phone is
 * checked first (checkCodeFragment), then the new password is entered (passwordFragment) and sent
 * with that code. ForgetPayPwdActivity runs the same steps to replace a forgotten one.
 */
public class SettingPayPwdActivity extends BaseActivity implements DealerWalletView<Object> {

    private DealerWalletPresenter presenter;
    private BaseFragment codeFragment;
    private BaseFragment passwordFragment;
    /**
     * Set by the code step's callback and sent by submit as ver_code, so the password step has to
     * come after the code step.
     */
    private String checkCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DealerWalletPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_reset_pwd);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        if (back != null) {
            // Calls backEvent on both steps so each can hide its keyboard, then finishes.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codeFragment.backEvent();
                    passwordFragment.backEvent();
                    finish();
                }
            });
        }
        if (title != null) {
            title.setText(getTitleText());
        }
    }

    protected String getTitleText() {
        return "设置支付密码";
    }

    protected BaseFragment createCheckCodeFragment() {
        return new CheckCodeFragment();
    }

    protected BaseFragment createPasswordFragment() {
        return new SettingPwdStepFirstFragment();
    }

    @Override
    protected void setUpViews() {
        // restoredOr gets a newly built step, and its result is the instance used from here on.
        codeFragment = restoredOr(createCheckCodeFragment());
        passwordFragment = restoredOr(createPasswordFragment());
        // Callbacks are set whether the fragment is new or restored.
        codeFragment.setCallback(new ResultCallback() {
            @Override
            public void accept(Object code) {
                // The callback's Object is turned into text; the steps are then swapped in one
                // transaction.
                checkCode = String.valueOf(code);
                show(passwordFragment, codeFragment);
            }
        });
        passwordFragment.setCallback(new ResultCallback() {
            @Override
            public void accept(Object password) {
                submit(String.valueOf(password));
            }
        });
        // Restored steps are already in the manager; only new ones are added.
        if (!codeFragment.isAdded()) {
            // Both steps are added together, tagged with their class names, with the password step
            // hidden; later changes only switch visibility, so neither is removed.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, codeFragment, codeFragment.getClass().getName())
                    .add(R.id.content, passwordFragment, passwordFragment.getClass().getName())
                    .hide(passwordFragment)
                    .commit();
        }
    }

    private void show(Fragment shown, Fragment hidden) {
        // hide and show, not replace, keep both fragments and their views in place.
        getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
    }

    private void submit(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", "");
        params.put("ver_code", checkCode);
        // Only the new password is encrypted; the code is sent as received.
        params.put("new_password", EncryptUtil.encrypt(password));
        params.put("token", UserUtil.getToken(mContext));
        presenter.setPayPwd(params);
    }

    @Override
    public void showData(Object data) {
        // Lets the password step hide its keyboard before the screen closes.
        passwordFragment.backEvent();
        ToastUtil.showToast(mContext, "支付密码设置成功");
        // RESULT_OK tells the caller that a password has been set.
        setResult(RESULT_OK);
        finish();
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
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
