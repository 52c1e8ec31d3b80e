/*
 * Shows the members of a lottery, one data-bound item_win_lottery row per
 * LotteryJoinMembersModel.ListBean, on top of PositionDataBoundListAdapter. The base class calls
 * createBinding, which inflates each row once and attaches a single click handler to it. It then
 * calls onBindItem for each position, which sets the bean and loads the avatar. areItemsTheSame2
 * and areContentsTheSame2 give the base class its identity test (by uid) and its content test (by
 * equals) for comparing lists.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemWinLotteryBinding;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class LotteryWinMemberAdapter extends PositionDataBoundListAdapter {
    private final OnMemberClickListener listener;

    private final DataBindingComponent bindingComponent;


    public LotteryWinMemberAdapter(DataBindingComponent bindingComponent,
                                   OnMemberClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    //绑定数据项到子项布局里面
    @Override
    protected void onBindItem(final ViewDataBinding binding, Object object, int pos) {
        // Both casts rely on createBinding producing ItemWinLotteryBinding and on the list holding
        // only ListBean objects.
        bindMember((ItemWinLotteryBinding) binding, (LotteryJoinMembersModel.ListBean) object, pos);
    }

    /**
     * 初始化子项Layout
     *
     * @param parent
     * @return
     */
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    /**
     * 为了检测两个数据项直接的内容是否相同
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return hasSameContent((LotteryJoinMembersModel.ListBean) oldItem, (LotteryJoinMembersModel.ListBean) newItem);
    }

    /**
     * 为了检测两个数据项是否为同一项
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return hasSameId((LotteryJoinMembersModel.ListBean) oldItem, (LotteryJoinMembersModel.ListBean) newItem);
    }

    protected ItemWinLotteryBinding inflateBinding(ViewGroup parent) {
        ItemWinLotteryBinding binding;

        // Create a new view, defining the UI of the list item
        if (bindingComponent != null) {
            // A supplied DataBindingComponent is passed to the inflater. Otherwise the default
            // component is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_win_lottery, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_win_lottery, parent, false);
        }

        final ItemWinLotteryBinding itemBinding = binding;

        // The click handler is attached once per inflated row and reads the bean from the binding
        // at click time, so a recycled row reports whatever member is bound to it now. A null
        // listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryJoinMembersModel.ListBean item = itemBinding.getListBean();
                if (listener != null) {
                    listener.onMemberClick(item);
                }
            }
        });

        return binding;
    }

    protected void bindMember(ItemWinLotteryBinding binding, final LotteryJoinMembersModel.ListBean item, int pos) {
        binding.setListBean(item);
        // A non-empty avatar is loaded as a 104 by 104 resized URL. An empty or null avatar gets
        // the default image for the member's sex instead.
        if (!TextUtils.isEmpty(item.avatar)) {
            binding.itemCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedImageUrl(item.avatar, 104, 104)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(binding.itemCover, item.sex);
        }
    }

    protected boolean hasSameId(LotteryJoinMembersModel.ListBean oldItem, LotteryJoinMembersModel.ListBean newItem) {
        // Rows count as the same member when their uid values are equal, even if other fields have
        // changed.
        return oldItem.uid == newItem.uid;
    }

    protected boolean hasSameContent(LotteryJoinMembersModel.ListBean oldItem, LotteryJoinMembersModel.ListBean newItem) {
        // Content equality relies on ListBean's own equals.
        return oldItem.equals(newItem);
    }


    /**
     * 子项点击事件接口
     */
    public interface OnMemberClickListener {
        void onMemberClick(LotteryJoinMembersModel.ListBean data);
    }

}
