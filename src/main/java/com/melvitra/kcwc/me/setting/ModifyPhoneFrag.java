/*
 * Dialog fragment that collects a password and its confirmation and posts them with a code through
 * ModifyPhoneParamBuilder. showDialog creates and shows it and stores the code. initViews creates
 * the builder and routes title-bar taps to onClick, where back closes every fragment and the
 * function button runs nextStep. On success the saved account is reloaded, its token replaced by
 * the server's returned string, and handed to LoginHelper. Both the success and error paths close
 * the loading dialog and show a toast.
 */
package com.melvitra.kcwc.me.setting;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.me.setting.mvp.ModifyPhoneParamBuilder;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;

public class ModifyPhoneFrag extends BaseDialogFragment {

    private EditText pwdOneEdit,pwdConfirmEdit;
    private ModifyPhoneParamBuilder paramBuilder;
    /**
     * Supplied by showDialog and sent with the request in nextStep.
     */
    public String code;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViews() {
        pwdOneEdit = (EditText) findViewCached(R.id.pwdone);
        pwdConfirmEdit = (EditText) findViewCached(R.id.pwdonetwo);

        // Created here, so nextStep depends on initViews having run before it.
        paramBuilder = new ModifyPhoneParamBuilder(this);

        findViewCached(R.id.title_bar_back).setOnClickListener(this);
        findViewCached(R.id.title_function_btn).setOnClickListener(this);
    }

    public static void showDialog(FragmentManager fragmentManager,String code) {
        ModifyPhoneFrag fragment = new ModifyPhoneFrag();
        fragment.show(fragmentManager,"ModifyPhoneFrag");
        // Assigned after show(). nextStep reads it only on a later button tap.
        fragment.code = code;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_bar_back:
                dismissAllFragments();
                break;
            case R.id.title_function_btn:
                nextStep();
                break;
        }
    }

    public void nextStep(){
        String pwd = pwdOneEdit.getText().toString();
        String pwdconfirm = pwdConfirmEdit.getText().toString();
        // Password is checked before confirmation, so at most one toast appears per attempt and no
        // request is sent.
        if(TextUtils.isEmpty(pwd)){
            ToastUtil.showToast(getContext(), "请填写密码");
            return;
        }

        if(TextUtils.isEmpty(pwdconfirm)){
            ToastUtil.showToast(getContext(), "请填写确认密码");
            return;
        }

        paramBuilder.setPwd(pwd).setPwdConfirm(pwdconfirm)
                .setCode(code);

        showLoadingDialog3();
        paramBuilder.postModifyPhone(new ResultListener<String>() {
            @Override
            public void onValue(String obj) {
                // The account is read before clearUserInfo so its data survives the clear and can
                // be saved again with the new token.
                Account acc = UserUtil.getAccount(getActivity());
                UserUtil.clearUserInfo();
                acc.userInfo.token = obj;
                LoginHelper.saveAccountAndStart(getActivity(), acc);

                // The loading dialog opened before the request is closed on both success and error.
                dismissLoadingDialog3();
                ToastUtil.showToast(getContext(), "修改密码成功");
                dismissAllFragments();
            }

            @Override
            public void onText(String errorMsg) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getContext(), errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Routes failures through onText, so they also close the loading dialog and show
                // the message.
                onText(errorMsg);
            }
        });
    }

    private void dismissAllFragments(){
        // Takes every fragment in the host activity's support manager and casts each to
        // BaseDialogFragment before dismissing it.
        List<Fragment> fragmentList=getActivity().getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragmentList){
            ((BaseDialogFragment) fragment).dismiss();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
