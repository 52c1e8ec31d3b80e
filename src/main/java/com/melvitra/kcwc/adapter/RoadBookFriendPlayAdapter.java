/*
 * Renders the list of road books that friends played. Each row binds a FollowListsBean, loads its
 * cover through Glide into a corner-rounded view, and reports row taps through
 * FriendPlayClickListener. createBinding inflates the layout and wires the tap once per view,
 * while onBindItem supplies the data on every bind.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.RoadBookFriendPlayBinding;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 好友玩过的绑定方式的Adapter
 */

public class RoadBookFriendPlayAdapter
        extends PositionDataBoundListAdapter<RoadBookHomeModel.FollowListsBean, RoadBookFriendPlayBinding> {
    private final DataBindingComponent bindingComponent;
    private final FriendPlayClickListener clickListener;

    public interface FriendPlayClickListener {
        void onClick5(RoadBookHomeModel.FollowListsBean item);
    }

    public RoadBookFriendPlayAdapter(DataBindingComponent bindingComponent, FriendPlayClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected boolean areItemsTheSame2(RoadBookHomeModel.FollowListsBean oldItem,
            RoadBookHomeModel.FollowListsBean newItem) {
        // Identity is the id alone; content equality relies on FollowListsBean.equals.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(RoadBookHomeModel.FollowListsBean oldItem,
            RoadBookHomeModel.FollowListsBean newItem) {
        return oldItem.equals(newItem);
    }

    protected RoadBookFriendPlayBinding createBinding(ViewGroup parent) {
        final RoadBookFriendPlayBinding binding;
        if(bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_roadbook_friend_play, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_roadbook_friend_play, parent, false);
        }
        // Reads getFollowList at tap time, so a recycled row reports the item it currently holds;
        // a null item or a null listener is ignored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoadBookHomeModel.FollowListsBean item = binding.getFollowList();
                if(item != null && clickListener != null) {
                    clickListener.onClick5(item);
                }
            }
        });
        return binding;
    }

    protected void onBindItem(RoadBookFriendPlayBinding binding, RoadBookHomeModel.FollowListsBean item, int position) {
        // Set before the image load so the tap handler sees this item even while the cover is
        // still loading.
        binding.setFollowList(item);

        // Radii are applied again on every bind: 10 for the first two corners and 0 for the last
        // two.
        binding.itemCover.setCornerRadius(10.0F, 10.0F, 0.0F, 0.0F);

        // Glide ties the request to the row's context and replaces any earlier request on the same
        // ImageView, so a recycled row does not later show the previous item's cover.
        Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.getResizedUrl(item.cover, 322, 214))
                .into(binding.itemCover);
    }
}
