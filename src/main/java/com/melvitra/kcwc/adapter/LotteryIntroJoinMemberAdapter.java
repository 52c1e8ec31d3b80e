/*
 * Shows the members who joined an event's lottery as a list of avatars. createBinding inflates
 * each row once and sets a root click listener that passes the bound UserBean to the listener.
 * onBindItem stores the user and loads a 76 by 76 avatar URL, or a default chosen by gender when
 * the path is empty. Rows match by uid and compare contents through the bean's equals.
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
import com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class LotteryIntroJoinMemberAdapter
        extends PositionDataBoundListAdapter<EventInfoModel.UserBean, JoinLotteryMemberItemBinding> {
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnMemberClickListener clickListener;
    /**
     * Null means rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;


    /**
     * Receives the bound user; the click handler checks only the listener, so the argument is
     * whatever the binding holds at tap time.
     */
    public static interface OnMemberClickListener {
        void onMemberClicked(EventInfoModel.UserBean userBean);
    }

    public LotteryIntroJoinMemberAdapter(DataBindingComponent bindingComponent,
                                         OnMemberClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected JoinLotteryMemberItemBinding createBinding(ViewGroup parent) {
        final JoinLotteryMemberItemBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_join_lottery_member, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_join_lottery_member, parent,
                    false);
        }

        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time so a reused row reports the user it currently shows.
                        EventInfoModel.UserBean userBean = binding.getItem();

                        if (clickListener != null) {
                            clickListener.onMemberClicked(userBean);
                        }
                    }
                });
        return binding;
    }

    @Override
    protected void onBindItem(JoinLotteryMemberItemBinding binding, EventInfoModel.UserBean item,int position) {
        // The click handler reads this item back from the binding, so it must be set on every
        // bind.
        binding.setItem(item);

        // An empty or null avatar path falls back to the default image picked from sex.
        if (!TextUtils.isEmpty(item.avatar)) {
            binding.draweeView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.avatar,76,76)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(binding.draweeView, item.sex);
        }
    }

    @Override
    protected boolean areItemsTheSame2(EventInfoModel.UserBean oldItem, EventInfoModel.UserBean newItem) {

        // Identity is the uid, so the same member keeps their row across list updates.
        return oldItem.uid == newItem.uid;
    }

    @Override
    protected boolean areContentsTheSame2(EventInfoModel.UserBean oldItem, EventInfoModel.UserBean newItem) {
        // Contents compare through the bean's equals.
        return oldItem.equals(newItem);
    }
}
