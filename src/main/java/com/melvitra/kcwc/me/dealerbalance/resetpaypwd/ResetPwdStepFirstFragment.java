package com.melvitra.kcwc.me.dealerbalance.resetpaypwd;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;

/**
 * First step of changing the pay password: "I remember it" goes on to validate the old password,
 * "I forgot it" leaves for the SMS reset. The tapped button is handed to the callback.
 */
public class ResetPwdStepFirstFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd_step_first;
    }

    @Override
    protected void initView() {
        findView(R.id.rememberBtn).setOnClickListener(this);
        findView(R.id.forgetBtn).setOnClickListener(this);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            mCallback.accept(v);
        }
    }
}
