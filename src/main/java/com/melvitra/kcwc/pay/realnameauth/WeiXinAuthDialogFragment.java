/*
 * Dialog that collects a name and an ID card number, then validates them along with the agreement
 * checkbox. It then runs Model.weixinAuth to get WeChat authorization and submit the data. On
 * success it opens AuthSucceedDialogFragment and closes itself; on error it shows the message in a
 * NotifyDialog. A loading dialog covers the request, and onResume also dismisses it. The Model is
 * created on the first submit and reused afterwards.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.WeiXinAuthFragmentBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

public class WeiXinAuthDialogFragment extends BaseDialogFragment {
    public static void show(FragmentActivity activity) {
        // A null activity shows nothing, whereas AuthSucceedDialogFragment defers to the top
        // activity instead.
        if (activity == null) return;
        new WeiXinAuthDialogFragment().show(activity.getSupportFragmentManager(), "WeiXinAuthDialogFragment");
    }

    WeiXinAuthFragmentBinding binding;
    Model model;

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading dialog whenever this dialog returns to the foreground, no matter
        // which callback fired.
        dismissLoadingDialog3();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_auth_weixin;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        binding.headTip.setText(ViewUtil.formatText("姓名", 3));
        binding.idEdit.setText(ViewUtil.formatText("身份证", 3));
        // Called once here to flip agreeHead from its layout default, so its first state is the
        // opposite of the layout's. It also raises a toast.
        toggleAgreement();
        // nameEdit gets the ID-card input filter; submitAuth reads its text as id_card_no and
        // reads the name from idEditText.
        binding.nameEdit.setFilters(ViewUtil.getIDcardInputFilter(binding.nameEdit));
        binding.nameHead.setVisibility(View.GONE);
    }

    public void toggleAgreement() {
        ToastUtil.show("onClickAgree");
        binding.agreeHead.setSelected(!binding.agreeHead.isSelected());
    }

    public void openRules() {
        RuleActivity.openRuleByType(getActivity(), 1);
    }

    public void close() {
        dismiss();
    }

    public void submitAuth() {
        // Created once per fragment and reused, so repeated taps share one model and its
        // subscription container.
        if (model == null) model = new Model(this);
        ToastUtil.show("onClickAuth");
        model.name = binding.idEditText.getText().toString();
        // The checks run in order, and the first failure shows a NotifyDialog and returns before
        // any loading dialog or request. For example, a one-character name is rejected here before
        // the ID card is examined.
        if (model.name.length() < 2) {
            NotifyDialog.newBuilder(getActivity())
                    .setMessage("请输入正确的姓名")
                    .setContent("我知道了")
                    .build2().show();
            return;
        }
        model.id_card_no = binding.nameEdit.getText().toString();
        IdCardValidator idValidator = new IdCardValidator(model.id_card_no);
        // Any nonzero error code rejects the number, and the dialog shows the validator's own
        // message.
        if (idValidator.getErrorCode() != 0) {
            NotifyDialog.newBuilder(getActivity())
                    .setMessage(idValidator.getErrorMessage())
                    .setContent("我知道了")
                    .build2().show();
            return;
        }
        if (!binding.agreeHead.isSelected()) {
            NotifyDialog.newBuilder(getActivity())
                    .setMessage("请先同意 《示例应用认证服务协议》")
                    .setContent("我知道了")
                    .build2().show();
            return;
        }
        // Shown only after all three checks pass. Each listener path below dismisses it before
        // showing anything else.
        showLoadingDialog3();

        model.weixinAuth(new ResultListener<Object>() {
            @Override
            public void onText(String s) {
                dismissLoadingDialog3();
                ToastUtil.show("onError" + s);
                NotifyDialog.newBuilder(getActivity())
                        .setMessage(s)
                        .setContent("我知道了")
                        .build2().show();
            }

            @Override
            public void onValue(Object o) {
                dismissLoadingDialog3();
                ToastUtil.show("onSuccess" + o);
                // getActivity is read before dismiss, while this fragment is still attached.
                AuthSucceedDialogFragment.show(getActivity());
                dismiss();
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the RxBus entry under the key that Model.weixinAuth passes to
        // WXEntryActivity.requestAuth, before the base class tears down.
        RxBus.getInstance().unregister("WX_AUTH_STATE");
        super.onDestroy();
    }
}
