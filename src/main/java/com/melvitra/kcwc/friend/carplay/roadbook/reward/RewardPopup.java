/*
 * Reward popup built on JifenPopup.Builder. bindView binds the reward_pop_windon layout, registers
 * itself as the layout's handler and shows the amount followed by 元. showMyReward opens the
 * personal reward dialog.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.style.AbsoluteSizeSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.RewardPopWindonBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class RewardPopup extends JifenPopup.Builder {

    RewardPopWindonBinding binding;
    FragmentManager fragmentManager;
    /**
     * Read only when bindView runs, so setAmount must come first; if it is left empty, only 元 is
     * shown.
     */
    String amount = "";
    @Override
    public Runnable createDismissTask() {
        return null;
    }
    @Override
    public void bindView() {
        binding = DataBindingUtil.bind(contentView);
        binding.setRewardHandler(this);

        // The span size is 40 in dip units, because the second AbsoluteSizeSpan argument is true.
        ViewUtil.setTextShow(binding.valueText,
                ViewUtil.getSpannableString(amount+"元",amount, new Object[]{
                        new AbsoluteSizeSpan(40, true),
                }))  ;

    }

    public void showMyReward() {
        ToastUtil.log("onClickMyReward");

        // Falls back to the host activity's support FragmentManager when none was set; if the
        // activity is not a FragmentActivity and none was set, the tap does nothing.
        if (fragmentManager == null) {
            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            }
        }
        if (fragmentManager != null) {
            MyRewardDialogFragment.show7(fragmentManager);
        }
    }

    @Override
    public int    getLayoutId()

    {
        return R.layout.reward_pop_windon;
    }

    public RewardPopup setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public RewardPopup setAmount(String amount) {
        this.amount = amount;
        return this;
    }
}
