/*
 * Shows a payment confirmation dialog whose pay() runs the PayChannel given to open and reports
 * the outcome in a toast. Success, cancel and other results close the dialog. A failure leaves it
 * open, so the user can press pay again.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.KoiBuyTicketAnsBinding;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.util.ToastUtil;

public class BuyTicketAns extends BaseDialogFragment {

    KoiBuyTicketAnsBinding binding;
    PayChannel payRequest;

    /**
     * payRequest is assigned only here, so the dialog must be shown through open(); a dialog
     * recreated by the framework has no payRequest, and pay() then only closes it.
     */
    public static void open(FragmentManager fragmentManager, PayChannel payRequest) {
        BuyTicketAns buyTicketAns = new BuyTicketAns();
        buyTicketAns.payRequest = payRequest;
        buyTicketAns.setAllowStateLoss(true);
        buyTicketAns.show(fragmentManager, "buyTicketAns");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.koi_buy_ticket_ans;
    }

    @Override
    protected void initViews() {
        // Binds the inflated rootView and hands this instance to the binding, which lets the
        // layout call close and pay directly.
        binding = DataBindingUtil.bind(rootView);
        binding.setBuyTicketAns(this);
    }

    public void close() {
        dismiss();
    }

    public void pay() {
        if (payRequest == null) {
            dismiss();
            return;
        }
        payRequest.pay(getActivity(), new PayChannel.PayCallback() {
            @Override
            public void onSuccess(PayChannel payChannel, Object value) {
                ToastUtil.show(getActivity(), "支付成功");
                dismiss();
            }

            @Override
            public void onFailure(PayChannel payChannel, Object value) {
                // Failure only shows a toast and keeps the dialog open, unlike the other three
                // outcomes, so pay can be retried from the same dialog.
                ToastUtil.show(getActivity(), "支付失败");
            }

            @Override
            public void onCancel(PayChannel payChannel, Object value) {
                ToastUtil.show(getActivity(), "已取消支付");
                dismiss();
            }

            @Override
            public void onOtherResult(PayChannel payChannel, Object value) {
                ToastUtil.show(getActivity(), "支付异常");
                dismiss();
            }
        });
    }
}
