/*
 * Shows a dialog that starts payment through a PayChannel and reports the outcome. On success it
 * calls the retry listener and closes the dialog. On failure, cancel or any other result it shows
 * a toast, closes the dialog and finishes the host activity. showPayDialog sets the channel and
 * listener on the new instance before showing it, because startPayment reads them.
 */
package com.melvitra.kcwc.me.prizeforward.create;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.FragmentPayPfAnsBinding;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.util.ToastUtil;

public class PayPFAns extends BaseDialogFragment {

    /**
     * Set only by showPayDialog; when it is null, startPayment just dismisses.
     */
    PayChannel payManager;
    OnRetryListener resultCallback;

    FragmentPayPfAnsBinding binding;

    public interface OnRetryListener {
        void onRetry();
    }

    public static void showPayDialog(FragmentManager fragmentManager, PayChannel payManager, OnRetryListener callback) {
        PayPFAns dialog = new PayPFAns();
        dialog.payManager = payManager;
        dialog.resultCallback = callback;
        dialog.setAllowStateLoss(true);
        dialog.show(fragmentManager, "payPFAns");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_pf_ans;
    }

    @Override
    protected void initViews() {
        // Binds the already inflated rootView and hands this fragment to the layout as its
        // payPFAns variable.
        binding = DataBindingUtil.bind(rootView);
        binding.setPayPFAns(this);
    }

    public void onCloseClick() {
        dismiss();
    }

    public void startPayment() {
        // Without a channel there is nothing to pay with, so the dialog closes and the host
        // activity stays open.
        if (payManager == null) {
            dismiss();
            return;
        }
        payManager.pay(getActivity(), new PayChannel.PayCallback() {
            @Override
            public void onFailure(PayChannel channel, Object msg) {
                // Every outcome other than success also ends the host activity; the null check
                // covers a fragment that is already detached.
                ToastUtil.showToast(getActivity(), "支付失败");
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess(PayChannel channel, Object msg) {
                // The listener runs before dismissing; onRetry is what the success path calls, and
                // the host stays open.
                if (resultCallback != null) {
                    resultCallback.onRetry();
                }
                dismiss();
            }

            @Override
            public void onCancel(PayChannel channel, Object msg) {
                ToastUtil.showToast(getActivity(), "已取消支付");
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onOtherResult(PayChannel channel, Object msg) {
                ToastUtil.showToast(getActivity(), "支付异常");
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
