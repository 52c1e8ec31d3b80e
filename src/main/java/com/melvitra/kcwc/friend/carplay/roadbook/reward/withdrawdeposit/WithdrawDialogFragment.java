/*
 * Shows a dialog confirming a withdrawal. show8 creates the fragment, stores the WithdrawInfo
 * through initRefreshLayout and then shows it. initViews later binds the layout, loads an ad
 * banner and writes the amount and the expected arrival text from that stored field. The info must
 * therefore be set before the views are built, and a null info leaves both texts untouched.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.withdrawdeposit;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.WithdrawBinding;
import com.melvitra.kcwc.cardiscovery.discounts.AdHolder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 提现成功
 */

public class WithdrawDialogFragment extends BaseDialogFragment {
    WithdrawBinding binding;
    WithdrawInfo    withdrawInfo;
    /**
     * Stores the info before show() so that initViews finds it, and adds the dialog under the tag
     * "MyRewardDialogFragment".
     */
    public static void show8(FragmentManager fm, WithdrawInfo withdrawInfo) {
        WithdrawDialogFragment fragment = new WithdrawDialogFragment();
        fragment.initRefreshLayout(withdrawInfo);
        fragment.show(fm, "MyRewardDialogFragment");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_reward_withdraw;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setWithdrawFragment(this);
        // The holder is created on the banner's root view before bindModel is called on it.
        binding.adBanner.setAdHolder(new AdHolder(binding.adBanner.getRoot()));
        binding.adBanner.getAdHolder().bindModel(new Model(getActivity()).mark("CAR_ROW_FAVOURABLE_COUPON"));
        showWithdrawInfo(withdrawInfo);

    }


    public void initRefreshLayout(WithdrawInfo withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }

    @Override
    protected void initData() {

    }

    private void showWithdrawInfo(WithdrawInfo withdrawInfo) {
        if (withdrawInfo == null) {
            return;
        }
        ViewUtil.setTextShow(binding.timeTextTitle, withdrawInfo.amount);
        // For an arrivalDate of "3月5日" this shows "预计3月5日前到账".
        ViewUtil.setTextShow(binding.estimateText, "预计" + withdrawInfo.arrivalDate + "前到账");
    }

    /*******************************
     * 按钮事件
     ************************************
     */
    public void close() {
        dismiss();
    }

    /**
     * 提现信息
     */
    public static class WithdrawInfo {
        public WithdrawInfo(String amount, String arrivalDate) {
            this.amount = amount;
            this.arrivalDate = arrivalDate;
        }

        public String amount;      //提现金额
        public String arrivalDate; //预计几号前到账
    }
}
