/*
 * Renders one ActivityModel row in a MultiType list. register ties the item layout to this holder
 * through inject. The constructor attaches data binding to the row view. bind casts each item to
 * ActivityModel, so an item of any other type throws ClassCastException.
 */
package com.melvitra.kcwc.see.shop.activity;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ActivityListItemBinding;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ActivityItemView extends BaseMultiTypeViewHolder {
    ActivityListItemBinding binding;

    @Override
    public void bind(Object item) {
        bindModel((ActivityModel) item);

    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_shop_activity_list_item, ActivityItemView.class);

    }

    public ActivityItemView(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    private GenericDraweeHierarchy buildHierarchy(Resources resources) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10);
        // A new hierarchy is built on every bind, with a 2000 ms fade-in.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))
                .setFadeDuration(2000)
                .build();
        return hierarchy;
    }



    public void bindModel(ActivityModel model) {
        binding.setModel(model);
        // The hierarchy is replaced before the URI is set, so each bound image gets the fresh
        // rounding and fade.
        binding.cover.setHierarchy(buildHierarchy(binding.getRoot().getResources()));
        binding.cover.setImageURI(ImageUrlUtil.getImageUrl(model.cover));
        // Example: begin "05-01", end "05-03" and week "周六" give "05-01 至 05-03，周六". A null or
        // empty end gives "05-01，周六".
        ViewUtil.setTextShow(binding.showTime, (TextUtils.isEmpty(model.end_time) ? model.begin_time : (model.begin_time + " 至 " + model.end_time)) + "，" + model.week);
    }

    @Override
    public void clearViewState() {

    }
}
