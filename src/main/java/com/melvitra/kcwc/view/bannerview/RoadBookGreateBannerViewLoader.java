/*
 * Builds and fills road-book recommendation banner cards. createView inflates the card layout and
 * builds a Fresco hierarchy, and keeps both in fields. bindData casts the item to a
 * RecommendListsBean and writes into that stored binding rather than into the view it is passed.
 * So createView must run before bindData, and each bind targets the most recently created card.
 * Clicking the like icon hands the bound bean to the listener given to the constructor.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.BannerRoadbookGreatHomeBinding;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RoadBookGreateBannerViewLoader extends CommonImageLoader<View> {
    BannerRoadbookGreatHomeBinding binding;

    GenericDraweeHierarchy hierarchy;
    RecommendClickListener listener;

    public interface RecommendClickListener {
        void onRecommendClick(RoadBookHomeModel.RecommendListsBean item);
    }

    public RoadBookGreateBannerViewLoader(RecommendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Context context, Object path, View view) {
        // A non-null item of any other type throws ClassCastException here; a null item leaves the
        // card untouched.
        final RoadBookHomeModel.RecommendListsBean bean = (RoadBookHomeModel.RecommendListsBean) path;
        if (bean == null)
            return;

        // The listener is read at click time, so a null listener just makes the click do nothing.
        binding.likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecommendClick(bean);
                }
            }
        });

        binding.titleTv.setText(bean.title);
        binding.coverIv.setHierarchy(hierarchy);
        // The cover URL comes from ImageUrlUtil, given the raw cover value with 750 and 346.
        binding.coverIv.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(bean.cover, 750, 346)));

        if (bean.user_info != null) {
            // The line reads nickname, " | ", then action_log; when action_log is empty it falls
            // back to counts, e.g. punch_count 3 and comment_count 5 give "3人打卡,5人点评".
            binding.addressTv.setText(bean.user_info.nickname + " | " + (TextUtils.isEmpty(bean.action_log) ? bean.punch_count + "人打卡," + bean.comment_count + "人点评" : bean.action_log));
        } else {
            binding.addressTv.setText((TextUtils.isEmpty(bean.action_log) ? bean.punch_count + "人打卡," + bean.comment_count + "人点评" : bean.action_log));
        }
    }

    @Override
    public View createView(Context context) {
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true);
        rp.setBorder(Color.RED, 10);

        // The second setRoundingParams call overrides the first, so the built hierarchy uses
        // corners of radius 10, not the red-bordered circle. Images fade in over 2000 ms.
        hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setRoundingParams(rp)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))
                .setFadeDuration(2000)
                .build();
        // The layout is inflated with no parent and attachToRoot false, so the banner that
        // receives the root view decides where it is attached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_roadbook_great_home, null, false);
        return binding.getRoot();
    }
}
