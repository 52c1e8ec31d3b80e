/*
 * Shows lottery participants as list rows. createBinding inflates each row once and attaches a
 * click handler that reads whichever member the row holds at tap time. onBindItem then sets that
 * member and loads its avatar, or a placeholder chosen from the member's sex. Row identity is the
 * uid and content change is judged by equals, and both are handed to the base class through its
 * two comparison hooks.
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
import com.melvitra.kcwc.databinding.JoinLotteryItemBinding;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * <p> Describle : 参与抽奖会员列表adapter</P>
 */
public class LotteryJoinMemberAdapter extends PositionDataBoundListAdapter<LotteryJoinMembersModel.ListBean, JoinLotteryItemBinding> {
    /**
     * May be null; row taps are then ignored.
     */
    private final ItemClickListener listener;
    /**
     * Optional; when null the layout is inflated with the default binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryJoinMemberAdapter(DataBindingComponent bindingComponent,
                                    ItemClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected JoinLotteryItemBinding createBinding(
            ViewGroup parent) {
        final JoinLotteryItemBinding itemBinding;
        if (bindingComponent != null) {
            itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_join_lottery
                            ,
                            parent, false, bindingComponent);
        } else {
            itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_join_lottery
                            , parent, false);
        }

        // Attached once per inflated row rather than on every bind, so it reads the item from the
        // binding at click time and reports the member bound most recently, even after the row is
        // recycled.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LotteryJoinMembersModel.ListBean item = itemBinding.getItem();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        return itemBinding;
    }

    @Override
    protected void onBindItem(JoinLotteryItemBinding binding,
                            LotteryJoinMembersModel.ListBean item, int position) {
        bindListBean(binding, item, position);
    }

    protected void bindListBean(JoinLotteryItemBinding binding,
                                LotteryJoinMembersModel.ListBean item,
                                int position) {
        binding.setItem(item);
        // A non-empty avatar is requested resized to 104 by 104; a null or empty avatar falls back
        // to the sex-based default image.
        if (!TextUtils.isEmpty(item.avatar)) {
            binding.draweeView
                    .setImageURI(Uri.parse(
                            ImageUrlUtil.getResizedUrl(item.avatar, 104, 104)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(binding.draweeView, item.sex);
        }
    }


    @Override
    protected boolean areItemsTheSame2(LotteryJoinMembersModel.ListBean oldItem,
                                      LotteryJoinMembersModel.ListBean newItem) {
        return hasSameUid(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(LotteryJoinMembersModel.ListBean oldItem,
                                         LotteryJoinMembersModel.ListBean newItem) {
        return hasSameContent(oldItem, newItem);
    }

    protected boolean hasSameUid(LotteryJoinMembersModel.ListBean oldItem,
                                 LotteryJoinMembersModel.ListBean newItem) {
        // Two rows count as the same member when uid matches, whatever their other fields hold;
        // what changed inside them is decided by hasSameContent.
        return oldItem.uid == newItem.uid;
    }

    protected boolean hasSameContent(LotteryJoinMembersModel.ListBean oldItem,
                                     LotteryJoinMembersModel.ListBean newItem) {
        // Relies on ListBean's equals; if that class does not override it, only the very same
        // instance counts as unchanged.
        return oldItem.equals(newItem);
    }


    /**
     * Callback for a tap on a whole row; it receives the member bound to that row at tap time.
     */
    public interface ItemClickListener {
        void onItemClick(LotteryJoinMembersModel.ListBean item);
    }
}
