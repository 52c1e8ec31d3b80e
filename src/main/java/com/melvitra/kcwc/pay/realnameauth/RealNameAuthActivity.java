/*
 * Screen listing the real-name authentication options, here a single WeChat row. onCreate binds
 * the layout, attaches an AuthItemViewHolder to the included row, fills it, and selects it through
 * resetState. onNextClicked opens WeiXinAuthDialogFragment to collect the user's details.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ActivityRealNameAuthBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class RealNameAuthActivity extends BaseActivity {
    public static void start(Context c) {
        c.startActivity(new Intent(c, RealNameAuthActivity.class));
    }

    ActivityRealNameAuthBinding binding;
    int layoutId = R.layout.activity_real_name_auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setRealNameAuthActivity(this);

        setupAuthItem();
        resetState();
    }

    private void setupAuthItem() {
        // The holder is stored in the binding, and later calls read it back with
        // getAuthItemViewHolder. So this must run before showItem and resetState.
        binding.includedItem.setAuthItemViewHolder(new AuthItemViewHolder(binding.includedItem.getRoot()));

        AuthItemViewHolder.AuthItemInfo item = new AuthItemViewHolder.AuthItemInfo()
                .setSubtitle("微信认证")
                .setTitle("一分钱快捷认证")
                .setBadge("最快")
                .setIconRes(R.drawable.icon_account_wechat);

        binding.includedItem.getAuthItemViewHolder().showItem(item);
        // Tapping the row selects it again and returns to the initial step.
        binding.includedItem.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView menuTitle) {

    }

    @Override
    protected void setUpViews() {

    }

    public static final int STEP_INITIAL = 0;

    /**
     * It is only ever set to STEP_INITIAL in this class, so the check in onNextClicked always
     * passes here.
     */
    int currentStep;

    public void resetState() {
        currentStep = STEP_INITIAL;
        binding.includedItem.getAuthItemViewHolder().setChecked(true);
    }

    public void exit() {
        finish();
    }

    public void onNextClicked() {
        // The status check is asynchronous and only reports by toast in debug builds. It does not
        // decide whether the dialog opens.
        checkAuthStatus();
        ToastUtil.show("onClickNext");
        if (currentStep == STEP_INITIAL)
            WeiXinAuthDialogFragment.show(this);
    }

    private void checkAuthStatus() {
        // Outside debug builds this method does nothing.
        if (AppConfig.isDebug()) {
            new Model(this).isauth(new ResultListener<Boolean>() {
                @Override
                public void onText(String s) {
                    ToastUtil.show("onError", s);
                }

                @Override
                public void onValue(Boolean aBoolean) {
                    ToastUtil.show("onSuccess", aBoolean);
                }

                @Override
                public void onFailure(String s) {

                }
            });
        }
    }
}
