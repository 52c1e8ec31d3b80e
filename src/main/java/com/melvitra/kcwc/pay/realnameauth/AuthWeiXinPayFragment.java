/*
 * Dialog that starts a payment through WeChatPayChannel and, when it succeeds, opens
 * AuthSucceedDialogFragment. Data binding gives the layout this fragment for close and startPay.
 * initViews creates the channel, so startPay depends on the views having been initialized first.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.AuthWeiXinPayFragmentBinding;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;

public class AuthWeiXinPayFragment extends BaseDialogFragment {
    public static void show(FragmentActivity activity) {
        new AuthWeiXinPayFragment().show(activity.getSupportFragmentManager(), "WeiXinAuthDialogFragment");
    }

    AuthWeiXinPayFragmentBinding binding;
    WeChatPayChannel payHelper;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_auth_weixin_pay;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        // Created during view setup; startPay uses this field directly.
        payHelper = new WeChatPayChannel();
    }

    public void close() {
        dismiss();
    }

    public void startPay() {
        // The success dialog is shown only when the payment reports success.
        String orderInfo = "";
        // The outcome arrives through PayCallback. Failure, cancel and other results do nothing,
        // so this dialog stays open in those cases.
        payHelper.payOrder(getActivity(), orderInfo, new PayChannel.PayCallback() {
            @Override
            public void onSuccess(PayChannel payChannel, Object data) {
                // If the fragment is detached, getActivity() is null;
                // AuthSucceedDialogFragment.show then defers to the top activity instead of
                // failing.
                AuthSucceedDialogFragment.show(getActivity());
            }

            @Override
            public void onFailure(PayChannel payChannel, Object data) {
            }

            @Override
            public void onCancel(PayChannel payChannel, Object data) {

            }

            @Override
            public void onOtherResult(PayChannel payChannel, Object data) {

            }
        });
    }
}
