package com.melvitra.kcwc.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Base of the sign-in screens (login, password recovery and setting, the preference steps): the
 * keyboard starts hidden, and each click handled here first closes the soft keyboard, so a
 * subclass's onClick calls super.onClick and then reacts to its own views.
 */
public abstract class BaseLoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        ToastUtil.hideSoftInput(v);
    }

    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    public void showLoadingTasksError() {
        dismissLoadingDialog();
        ToastUtil.showToast(this, "网络不给力，请稍后再试");
    }
}
