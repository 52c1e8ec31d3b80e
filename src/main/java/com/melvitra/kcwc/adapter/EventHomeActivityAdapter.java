/*
 * Binds ActivityModel items into item_activity_home_1116 rows through the
 * PositionDataBoundListAdapter base. createBinding inflates a row and sends its taps to the
 * listener. onBindItem sets the bound model, a Fresco cover at 340x340 with a freshly built
 * hierarchy, and a line with the date range and weekday. The two comparison methods let the base
 * tell the same item by id and same content by equals.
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

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemActivityHome1116Binding;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * item_activity_home_1116 adp
 */

public class EventHomeActivityAdapter extends PositionDataBoundListAdapter<ActivityModel, ItemActivityHome1116Binding> {
    private final DataBindingComponent bindingComponent;
    private final EventHomeActivityAdapter.OnActivityClickListener listener;
    private GenericDraweeHierarchy hierarchy;

    /**
     * Used to build a new drawee hierarchy on each bind.
     */
    private final Resources resources;

    public EventHomeActivityAdapter(DataBindingComponent bindingComponent,Resources resources,EventHomeActivityAdapter.OnActivityClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    protected ItemActivityHome1116Binding createBinding(ViewGroup parent) {

        ItemActivityHome1116Binding binding;
        // The binding component is optional; without it, inflation uses the default component.
        if(bindingComponent!=null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_activity_home_1116, parent, false, bindingComponent);
        }else{
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_activity_home_1116, parent, false);
        }

        // The model is read from the binding at tap time, so a recycled row reports whichever item
        // was last bound to it; the position argument is always -1.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onActivityClick(binding.getActivityModel(),-1);
            }
        });



        return binding;
    }

    /**
     * Builds a new hierarchy on every call, with rounding parameters and a 2000 ms fade-in, so no
     * hierarchy is shared between rows.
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
    protected void onBindItem(ItemActivityHome1116Binding binding, ActivityModel item, int position) {
        // Setting the model first means the click handler and layout expressions see the current
        // item.
        binding.setActivityModel(item);
        binding.itemActivityCover.setHierarchy(buildHierarchy(resources));
        // Requests a 340x340 sized variant of the cover URL from ImageUrlUtil.
        binding.itemActivityCover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover,340, 340)));
        // With no end time, only the begin time is shown; otherwise the text is begin + " 至 " +
        // end.
        String end = TextUtils.isEmpty(item.end_time)? item.begin_time:item.begin_time + " 至 "+ item.end_time;
        // The weekday is always appended after a full-width comma, even when week is empty.
        binding.itemActivityShowTime.setText( end+"，"+item.week);
    }

    @Override
    protected boolean areItemsTheSame2(ActivityModel left, ActivityModel right) {
        // Rows are matched by id, so a refreshed model with the same id counts as the same item.
        return left.id == right.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityModel left, ActivityModel right) {
        // Content comparison is delegated to ActivityModel.equals.
        return left.equals(right);
    }

    /**
     * Row-tap callback; EventHomeCityActivityAdapter uses it as well.
     */
    public interface OnActivityClickListener {
        void onActivityClick(ActivityModel item, int position);
    }
}
