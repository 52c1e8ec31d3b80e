/*
 * Shows a list of feed covers where each cell is a square sized from the screen width, and
 * forwards a click to the optional OnFeedClickListener with the position captured at bind time.
 * The width arrives once through the constructor and is used in createBinding, so every cell of
 * one adapter instance gets the same size. The play icon is hidden on every bind. Identity is the
 * feed id, and content equality uses the feed's equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ActivityInfoWanderfulBinding;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4Feed;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ActivityWonderfulAdapter extends
    PositionDataBoundListAdapter<ActivityInfoL4Feed, ActivityInfoWanderfulBinding> {
    private final DataBindingComponent bindingComponent;
    private final OnFeedClickListener listener;
    /**
     * Pixel width the cell size is derived from; being final, it is not updated after
     * construction.
     */
    private final int screenWidth;

    /**
     * @param screenWidth      屏幕宽
     */
    public ActivityWonderfulAdapter(DataBindingComponent bindingComponent, OnFeedClickListener listener,int screenWidth) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        this.screenWidth=screenWidth;
    }

    @Override
    protected ActivityInfoWanderfulBinding createBinding(ViewGroup parent) {
        ActivityInfoWanderfulBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_info_wanderful, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_info_wanderful, parent, false);
        }
        // Three cells per row: subtract two 15dp and two 10dp gaps, then split the rest three
        // ways. If dip2px gives 45 and 30 px, a 1080 px screen yields (1080 - 90 - 60) / 3 = 310
        // px; integer division drops any remainder.
        int imageW=(screenWidth-DensityUtil2.dip2px(parent.getContext(),15)*2-DensityUtil2.dip2px(parent.getContext(),10)*2)/3;
        // Width and height are both imageW, so cells are square; these FrameLayout params replace
        // whatever the inflated layout set.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(imageW,imageW));

        return binding;
    }

    @Override
    protected void onBindItem(ActivityInfoWanderfulBinding binding, ActivityInfoL4Feed item,final int position) {
        binding.setFeed(item);

        final ActivityInfoL4Feed feed = item;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (listener != null) {
                                                   listener.onItemClick(feed,position);
                                               }
                                           }
                                       }

        );
        //是否视频
        binding.playIcon.setVisibility(View.INVISIBLE);

        // The cover URL is always requested at 220 by 220, independent of imageW.
        binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.cover, 220, 220)));
    }


    @Override
    protected boolean areItemsTheSame2(ActivityInfoL4Feed oldItem,
                                 ActivityInfoL4Feed newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityInfoL4Feed oldItem,
                                        ActivityInfoL4Feed newItem) {
        // Content comparison relies entirely on the feed's equals.
        return oldItem.equals(newItem);
    }

    public interface OnFeedClickListener {
        void onItemClick(ActivityInfoL4Feed item,int position);
    }

}
