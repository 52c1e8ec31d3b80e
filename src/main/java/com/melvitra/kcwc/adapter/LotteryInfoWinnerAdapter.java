/*
 * Lists lottery winners as avatars. createBinding inflates each row once and attaches a root click
 * listener that forwards the LuckyListsBean held by the binding. onBindItem stores the bean and
 * loads a 104 by 104 avatar URL, or a default chosen by gender when the path is empty. This
 * adapter keeps whatever image hierarchy the layout defines. Rows match by uid and compare
 * contents through the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemWinLotteryPersonBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class LotteryInfoWinnerAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.LuckyListsBean, ItemWinLotteryPersonBinding> {
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnWinnerClickListener clickListener;
    /**
     * Null means rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryInfoWinnerAdapter(DataBindingComponent bindingComponent,
                                      OnWinnerClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected ItemWinLotteryPersonBinding createBinding(ViewGroup parent) {
        final ItemWinLotteryPersonBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_win_lottery_person, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_win_lottery_person, parent,
                    false);
        }

        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This layout's binding exposes the item as luckyListsBean, which
                        // onBindItem sets, so the click handler and onBindItem must use the same
                        // accessor.
                        LotteryInfoModel.LuckyListsBean luckyListsBean = binding.getLuckyListsBean();
                        if (clickListener != null && luckyListsBean != null) {
                            clickListener.onWinnerClicked(luckyListsBean);
                        }
                    }
                });
        return binding;
    }

    @Override
    protected void onBindItem(ItemWinLotteryPersonBinding binding, LotteryInfoModel.LuckyListsBean item,int position) {
        binding.setLuckyListsBean(item);

        // An empty or null avatar path falls back to the default image picked from sex; otherwise
        // a 104 by 104 URL is requested.
        if (!TextUtils.isEmpty(item.avatar)) {
            binding.avatar.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.avatar,104,104)));
        }else {
            ViewUtil.setDefaultImgParamsByGender(binding.avatar, item.sex);
        }


    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.LuckyListsBean oldItem, LotteryInfoModel.LuckyListsBean newItem) {
        // Identity is the winner's uid.
        return oldItem.uid == newItem.uid;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.LuckyListsBean oldItem, LotteryInfoModel.LuckyListsBean newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * Called with the tapped winner, never null.
     */
    public static interface OnWinnerClickListener {
        void onWinnerClicked(LotteryInfoModel.LuckyListsBean luckyListsBean);
    }
}
