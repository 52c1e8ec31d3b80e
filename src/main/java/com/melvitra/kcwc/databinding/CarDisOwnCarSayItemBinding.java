/*
 * Declares typed fields for the six views of car_dis_own_car_say_item, a bindable holder
 * reference, and static helpers that inflate the layout or bind an existing view. Each view field
 * is set once in the constructor. The holder reference is written through the abstract setter,
 * which a subclass implements, and read back through the getter. Helpers without a
 * DataBindingComponent delegate using DataBindingUtil's default one.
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
import android.widget.TextView;

public abstract class CarDisOwnCarSayItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandsText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView headImg;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView pointTipText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder.DetailCarSayItemView mDetailCarSayItemView;
    /**
     * Five of the six view parameters are TextView, so swapping two of them still compiles;
     * subclasses must pass them in the declared order.
     */
    protected CarDisOwnCarSayItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView brandsText
        , com.facebook.drawee.view.SimpleDraweeView headImg
        , TextView nameText
        , TextView pointText
        , TextView pointTipText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandsText = brandsText;
        this.headImg = headImg;
        this.nameText = nameText;
        this.pointText = pointText;
        this.pointTipText = pointTipText;
        this.titleText = titleText;
    }
    /**
     * Implementations decide whether storing the holder also schedules a rebind.
     */
    public abstract void setDetailCarSayItemView(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder.DetailCarSayItemView DetailCarSayItemView);
    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder.DetailCarSayItemView getDetailCarSayItemView() {
        return mDetailCarSayItemView;
    }

    @NonNull
    public static CarDisOwnCarSayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDisOwnCarSayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CarDisOwnCarSayItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_dis_own_car_say_item, null, false, bindingComponent);
    }
    @NonNull
    public static CarDisOwnCarSayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDisOwnCarSayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return DataBindingUtil.<CarDisOwnCarSayItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_dis_own_car_say_item, root, attachToRoot, bindingComponent);
    }
    public static CarDisOwnCarSayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarDisOwnCarSayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from car_dis_own_car_say_item.
        return (CarDisOwnCarSayItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.car_dis_own_car_say_item);
    }
}
