/*
 * Header holder for the reward dialog. It binds the balance, income, expense and time texts from a
 * MyRewardDetail and keeps that detail in a public field, which the dialog checks to tell whether
 * data has loaded. The constructor places a sized arrow at the right of the time label.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.MyRewardInfoBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class MyRewardInfoViewHolder extends BaseMultiTypeViewHolder {
    MyRewardInfoBinding binding;

    int layoutId = R.layout.fragment_my_reward_info;

    public MyRewardDetail detail;

    @Override
    public void bind(Object item) {

        bindDetail((MyRewardDetail) item);

    }

    public MyRewardInfoViewHolder(View rootView) {
        super(rootView);
        binding = DataBindingUtil.bind(rootView);

        Drawable mipmapDrawable = rootView.getResources()
                .getDrawable(R.drawable.icon_arrow);
        // setCompoundDrawables draws nothing unless bounds are set, so the arrow is sized to dp10
        // by dp6 first.
        mipmapDrawable.setBounds(0, 0, (int) rootView.getResources()
                        .getDimension(R.dimen.dp10),
                (int) rootView.getResources()
                        .getDimension(R.dimen.dp6));

        binding.time.setCompoundDrawables(null, null, mipmapDrawable, null);
    }


    public void bindDetail(MyRewardDetail detail) {
        ToastUtil.log("bind"+detail);
        // Stored before the null check, so binding null clears the loaded flag but leaves the
        // texts unchanged.
        this.detail = detail;
        if (this.detail==null) {
            return;
        }
        ToastUtil.log("bind"+this.detail.hashCode() );

        ViewUtil.setTextShow(binding.money, this.detail.surplusReward);
        ViewUtil.setTextShow(binding.incomeCount, this.detail.entryReward);
        ViewUtil.setTextShow(binding.expendCount, this.detail.outReward);

        ViewUtil.setTextShow(binding.time, this.detail.time);
    }

    @Override
    public void clearViewState() {

    }
}
