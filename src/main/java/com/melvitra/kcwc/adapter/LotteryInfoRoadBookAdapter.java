/*
 * Lists road books as cover images with rounded corners. createBinding inflates each row once and
 * attaches a root click listener that forwards the currently bound RoadbookListsBean. onBindItem
 * stores the item, installs a fresh image hierarchy, and loads the cover from a 210 by 140 URL
 * built by ImageUrlUtil. Rows match by id and compare contents with the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryInfoRoadbookBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class LotteryInfoRoadBookAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.RoadbookListsBean, LotteryInfoRoadbookBinding> {
    /**
     * May be null, in which case taps do nothing.
     */
    private final OnRoadbookClickListener clickListener;
    /**
     * Null means rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryInfoRoadBookAdapter(DataBindingComponent bindingComponent,
                                  OnRoadbookClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected LotteryInfoRoadbookBinding createBinding(ViewGroup parent) {
        final LotteryInfoRoadbookBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_roadbook, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_roadbook, parent,
                    false);
        }

        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time so a reused row reports its current item; a tap
                        // before any bind is skipped.
                        LotteryInfoModel.RoadbookListsBean roadbookListsBean = binding.getItem();

                        if (clickListener != null && roadbookListsBean != null) {
                            clickListener.onRoadbookClicked(roadbookListsBean);
                        }
                    }
                });

        return binding;
    }

    @Override
    protected void onBindItem(LotteryInfoRoadbookBinding binding,
                            LotteryInfoModel.RoadbookListsBean item,
                            int position) {
        binding.setItem(item);
        // A fresh hierarchy per bind replaces whatever the reused row held.
        binding.coverView.setHierarchy(createHierarchy(binding.getRoot().getResources()));
        // No empty check is made here; the cover path is passed to ImageUrlUtil as is, with a
        // requested size of 210 by 140.
        binding.coverView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.cover,210,140)));
    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.RoadbookListsBean oldItem, LotteryInfoModel.RoadbookListsBean newItem) {
        // Rows are matched by id.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.RoadbookListsBean oldItem, LotteryInfoModel.RoadbookListsBean newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * The hierarchy ends with 10-pixel corner radii and a 2000 ms fade-in for newly loaded covers.
     */
    private GenericDraweeHierarchy createHierarchy(Resources resources) {

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10f);

        RoundingParams params = RoundingParams.fromCornersRadius(10f);

        return GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(params)
                .setFadeDuration(2000)
                .build();

    }

    /**
     * Called with the tapped road book, never null.
     */
    public static interface OnRoadbookClickListener {
        void onRoadbookClicked(LotteryInfoModel.RoadbookListsBean roadbookListsBean);
    }
}
