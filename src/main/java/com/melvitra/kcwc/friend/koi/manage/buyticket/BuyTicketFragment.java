/*
 * Runs the ticket purchase dialog. It loads the lottery settings and shows the unit price and pool
 * total. The user picks a count, starting at 1, with a NumberPicker, and the payable total follows
 * that count. On submit it creates an order and opens OrderDetailFragment with the result. The
 * root view stays gone until a usable price arrives. A failed load or a negative price closes the
 * dialog 500 ms later instead.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.NumberPicker;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.BuyTicketFragmentBinding;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderInfo;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class BuyTicketFragment extends BaseDialogFragment {

    BuyTicketFragmentBinding binding;

    KBModel model;

    /**
     * Count sent as nums when the order is created. It is set to 1 when the settings arrive and
     * updated on each picker change.
     */
    int ticketCount;

    /**
     * Unit price parsed from codePrice. -1 is both the starting value and the fallback handed to
     * parseDouble, and any value below zero closes the dialog in showLotterySet.
     */
    double price = -1;

    public static void open(final FragmentManager fragmentManager) {
        BuyTicketFragment buyTicketFragment = new BuyTicketFragment();
        buyTicketFragment.show(fragmentManager, "BuyTicketFragment");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_buy_ticket;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setBuyTicketFragment(this);

        // Hidden until showLotterySet receives a non-negative price, so the picker and submit
        // controls are not shown while price is still -1 or ticketCount is 0.
        ViewUtil.setGone(binding.getRoot());
        model = new KBModel(this);


        // The picker is built with a minimum of 1, and each value it reports is forwarded to
        // updateTotal.
        binding.buyNumberPicker.setNumberPickerListener(NumberPicker.NumberPickerBuilder.of(binding.buyNumberPicker.getRoot())
                .setMinValue(1)
                .setCallback(new SuccessCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer value) {
                        handleTotal(value);
                    }

                    public void handleTotal(Integer value) {
                        updateTotal(value);
                    }
                })
                .build());

        // The loading dialog is dismissed in showLotterySet, which both the value path and the
        // text path reach.
        showLoadingDialog3();
        model.getlotteryset(new ResultListener<BuyTicketApi.LotterySetInfo>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onText(String message) {
                ToastUtil.show(getActivity(), message);
                showLotterySet(null);
            }

            @Override
            public void onValue(BuyTicketApi.LotterySetInfo value) {
                showLotterySet(value);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void showLotterySet(BuyTicketApi.LotterySetInfo value) {
        dismissLoadingDialog3();
        if (value == null) {
            //关闭弹窗
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else {
            price = ToastUtil.parseDouble(value.codePrice, (double) -1);
            if (price < 0) {
                //关闭弹窗
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            } else {
                ViewUtil.setVisible(binding.getRoot());
                // Starts the total at one ticket, matching the picker's minimum.
                updateTotal(1);
                // 设置界面标题,内容等
                ViewUtil.setTextShow(binding.nameText, value.title);
                ViewUtil.setTextShow(binding.quanCountText, "奖池累计： ￥" + value.priceTotal);
                ViewUtil.setTextShow(binding.quanPricesText, value.desc);
                ViewUtil.setTextShow(binding.nameBottomText, "￥" + String.format("%.2f", price));
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateTotal(Integer value) {
        ToastUtil.log(getActivity(), value + "");
        ticketCount = value;
        ViewUtil.setTextShow(binding.yingfuMoneyText, "￥" + String.format("%.2f", price * ticketCount));
    }

    public void close() {
        dismiss();
    }

    public void submitOrder() {
        showLoadingDialog3();
        // The loading dialog is closed on both paths. onValue receives the details of the newly
        // created order, not the creation response.
        model.createorder(ticketCount + "", new ResultListener<OrderInfo>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onText(String message) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onValue(OrderInfo value) {
                dismissLoadingDialog3();
                // 显示订单详情弹窗
                OrderDetailFragment.open(getFragmentManager(), value);
            }
        });
    }
}
