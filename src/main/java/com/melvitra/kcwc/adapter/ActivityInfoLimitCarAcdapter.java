/*
 * Shows a list of cars, each as a name and a cover image loaded through Fresco, and passes a tap
 * on a row to a listener with the car and its bound position. Two cars count as the same item, and
 * also as unchanged, when brandId, factoryId and carSeriesId all match. A change to the name or
 * logo alone therefore does not mark a row as changed.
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
import com.melvitra.kcwc.databinding.ActivityInfoLimitCarBinding;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ActivityInfoLimitCarAcdapter extends PositionDataBoundListAdapter<CarBean,
        ActivityInfoLimitCarBinding> {

    private final DataBindingComponent bindingComponent;
    private final OnLimitCarClickListener listener;

    public ActivityInfoLimitCarAcdapter(DataBindingComponent bindingComponent,
                                        OnLimitCarClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ActivityInfoLimitCarBinding createBinding(ViewGroup parent) {
        return bindingComponent == null ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_info_limit_car, parent, false) : DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_activity_info_limit_car, parent, false, bindingComponent);
    }

    @Override
    protected boolean areItemsTheSame2(
            CarBean oldItem, CarBean newItem) {
        return oldItem.brandId == newItem.brandId && oldItem.factoryId == newItem.factoryId && oldItem.carSeriesId == newItem.carSeriesId;
    }

    @Override
    protected boolean areContentsTheSame2(CarBean oldItem, CarBean newItem) {
        return oldItem.brandId == newItem.brandId && oldItem.factoryId == newItem.factoryId && oldItem.carSeriesId == newItem.carSeriesId;
    }

    @Override
    protected void onBindItem(
            final ActivityInfoLimitCarBinding binding, final CarBean car, final int position) {
        binding.titleText.setText(car.name);
        // A fresh hierarchy is built and set on every bind, before the image URI, so each row gets
        // the rounding and fade settings from buildHierarchy.
        binding.coverImage.setHierarchy(buildHierarchy(binding.getRoot().getResources()));
        // The logo URL is requested at 80 by 80 through ImageUrlUtil and parsed into a Uri for the
        // drawee view.
        binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(car.logo, 80, 80)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(car, position);
                }
            }
        });
    }

    /**
     * The builder keeps the rounding from its last setRoundingParams call, which gives corners of
     * radius 4. The result also fades images in over 2000 milliseconds.
     */
    private GenericDraweeHierarchy buildHierarchy(Resources resources) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);
        roundingParams.setBorder(Color.RED, 10);
        return GenericDraweeHierarchyBuilder.newInstance(resources).setRoundingParams(roundingParams).setRoundingParams(RoundingParams.fromCornersRadius(4)).setFadeDuration(2000).build();
    }

    public interface OnLimitCarClickListener {
        void onItemClick(CarBean type, final int position);
    }
}
