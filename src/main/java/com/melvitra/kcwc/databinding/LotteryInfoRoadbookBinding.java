/*
 * Gives typed access to the item_lottery_info_roadbook layout: its coverView image and a bindable
 * RoadbookListsBean item. Inflation goes through DataBindingUtil with this layout id, and bind
 * attaches to an already inflated tree. Overloads without a DataBindingComponent use the default
 * one. The subclass's setItem fills the item field, and getItem returns whatever was last set, or
 * null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for item_lottery_info_roadbook.
 */
public abstract class LotteryInfoRoadbookBinding extends ViewDataBinding {

    /**
     * Supplied once by the subclass constructor from the mapped view array and never reassigned.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverView;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryInfoModel.RoadbookListsBean item;

    protected LotteryInfoRoadbookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView coverView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
    }

    /**
     * The subclass stores the value in item, flags it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryInfoModel.RoadbookListsBean item);

    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryInfoModel.RoadbookListsBean getItem() {
        return item;
    }

    @NonNull
    public static LotteryInfoRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root, when given, supplies layout parameters; attachToRoot decides whether the view is
        // also added to it.
        return (LotteryInfoRoadbookBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_roadbook, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryInfoRoadbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryInfoRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LotteryInfoRoadbookBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_info_roadbook, null, false, bindingComponent);
    }

    public static LotteryInfoRoadbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryInfoRoadbookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding the library finds for this view and layout id; view is expected to be
        // the root of an item_lottery_info_roadbook tree.
        return (LotteryInfoRoadbookBinding) bind(bindingComponent, view, R.layout.item_lottery_info_roadbook);
    }
}
