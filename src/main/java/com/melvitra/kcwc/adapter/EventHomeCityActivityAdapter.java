/*
 * Binds ActivityModel items into item_activity_home_city cells sized from a width passed in by the
 * caller. The constructor stores that width and builds a LayoutParams template of that width by
 * wrap-content. createBinding makes the cover frame a square of that width and routes taps to an
 * EventHomeActivityAdapter listener. onBindItem resizes the status area, loads a cover sized from
 * the width and builds the date line; identity and content comparisons match
 * EventHomeActivityAdapter.
 */
package com.melvitra.kcwc.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ActivityHomeCityBinding;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * item_activity_home_city adp
 */

public class EventHomeCityActivityAdapter extends PositionDataBoundListAdapter<ActivityModel, ActivityHomeCityBinding> {
    private final DataBindingComponent bindingComponent;
    private final EventHomeActivityAdapter.OnActivityClickListener listener;
    private GenericDraweeHierarchy hierarchy;
    /**
     * Cell width in pixels, taken from scrWidth; it sets the cover square, the status-area width
     * and the requested image size.
     */
    private int itemWidth = 0;
    private final Resources resources;
    private final RelativeLayout.LayoutParams layoutParams;


    public EventHomeCityActivityAdapter(DataBindingComponent bindingComponent,Resources resources,int scrWidth,EventHomeActivityAdapter.OnActivityClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        this.resources = resources;
        // Must be assigned before the template below is built, because the template takes its
        // width from it.
        this.itemWidth = scrWidth;
        // Size template for statusLayout; each bind gives the view its own LayoutParams instance.
        layoutParams = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a new hierarchy per call, with rounding parameters and a 2000 ms fade-in.
     */
    private GenericDraweeHierarchy buildHierarchy(Resources resources){
        RoundingParams radius = new RoundingParams();
        radius.setRoundAsCircle(true);
        radius.setBorder(Color.RED, 10);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(radius)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))
                .setFadeDuration(2000) // DraweeView 加载图片时的渐变动画过渡时长
                .build();
        return hierarchy;

    }

    @Override
    protected ActivityHomeCityBinding createBinding(ViewGroup parent) {

        ActivityHomeCityBinding binding;
        if(bindingComponent!=null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_activity_home_city, parent, false, bindingComponent);
        }else{
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_activity_home_city, parent, false);
        }

        // Reads the bound item at tap time and always reports position -1.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onActivityClick(binding.getActivity(),-1);
            }
        });
        // The cover frame becomes an itemWidth square once per inflated row and replaces the
        // params from the XML; rebinding does not change it.
        binding.coverFrame.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        return binding;
    }


    @Override
    protected void onBindItem(ActivityHomeCityBinding binding, ActivityModel item, int position) {
        binding.statusLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams));
        binding.setActivity(item);
        // Each bind installs a newly built hierarchy on the cover view.
        binding.coverImage.setHierarchy(buildHierarchy(resources));
        // The requested image size is twice DensityUtil2.convertSize of itemWidth, truncated to
        // int, and is used for both dimensions.
        int dpWidthInPx = (int) (DensityUtil2.convertSize(binding.getRoot().getContext(), itemWidth) * 2);
        binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover,dpWidthInPx, dpWidthInPx)));

        // Shows only the begin time when there is no end time; otherwise the text is begin + " 至 "
        // + end.
        String end = TextUtils.isEmpty(item.end_time)? item.begin_time:item.begin_time + " 至 "+ item.end_time;

        // The weekday and its full-width comma are added only when week is non-empty: begin 至
        // end，week versus just begin 至 end.
        binding.dateText.setText( end+  ((TextUtils.isEmpty(item.week)?""  : ("，"+item.week))));
    }

    @Override
    protected boolean areItemsTheSame2(ActivityModel left, ActivityModel right) {
        // Rows are matched by id.
        return left.id == right.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityModel left, ActivityModel right) {
        // Content comparison is delegated to ActivityModel.equals.
        return left.equals(right);
    }

    public interface OnCityActivityClickListener {
        void onCityActivityClick(ActivityModel item, int position);
    }
}
