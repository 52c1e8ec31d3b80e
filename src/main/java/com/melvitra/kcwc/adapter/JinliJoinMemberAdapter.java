/*
 * Shows the members who joined, as rows from LotteryInfoModel that carry an avatar image.
 * createBinding inflates item_join_jinli and hooks a click handler to the row root. onBindItem
 * calls bindMember, which stores the member on the binding and loads a 76 by 76 avatar URL into
 * the drawee. Members are matched across updates by uid, and their contents by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.JoinJinliItemBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class JinliJoinMemberAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.JoinListsBean, JoinJinliItemBinding> {
    private final DataBindingComponent bindingComponent;

    private final MemberClickListener clickListener;

    public JinliJoinMemberAdapter(DataBindingComponent bindingComponent,
            MemberClickListener clickListener) {
        this.bindingComponent = bindingComponent;

        this.clickListener = clickListener;
    }

    @Override
    protected JoinJinliItemBinding createBinding(ViewGroup parent) {
        final JoinJinliItemBinding binding;
        if (bindingComponent != null) {
            // A supplied component provides the layout's binding adapters; without one,
            // DataBindingUtil falls back to its default.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_join_jinli, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_join_jinli, parent, false);
        }
        // Wired once per view; the member is read from the binding when tapped, so it follows
        // whatever item was bound last, and it is passed on even when null.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryInfoModel.JoinListsBean obj = binding.getItem();
                if (clickListener != null) {
                    clickListener.onMemberClick(obj);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(JoinJinliItemBinding binding, LotteryInfoModel.JoinListsBean item,
            int position) {
        bindMember(binding, item, position);
    }

    protected void bindMember(JoinJinliItemBinding binding, LotteryInfoModel.JoinListsBean item,
            int position) {
        // setItem has to run so getItem in the click handler finds this member.
        binding.setItem(item);
        // The avatar URL is sized to 76 by 76 before parsing; the drawee keeps whatever hierarchy
        // the layout gave it.
        binding.draweeView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.avatar, 76, 76)));
    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.JoinListsBean item,
            LotteryInfoModel.JoinListsBean otherItem) {
        // Members with the same uid count as one entry.
        return item.uid == otherItem.uid;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.JoinListsBean item,
            LotteryInfoModel.JoinListsBean otherItem) {
        return item.equals(otherItem);
    }


    /**
     * Told which joined member was tapped.
     */
    public static interface MemberClickListener {
        public void onMemberClick(LotteryInfoModel.JoinListsBean obj);
    }
}
