/*
 * Declares typed fields for the three views of car_color_list_item2, plus static helpers that
 * inflate that layout or bind an existing view of it. Helpers without a DataBindingComponent
 * supply DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class CarColorListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView colorText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconImg;
    @NonNull
    public final TextView nameText;
    /**
     * The two TextView parameters can be swapped without a compile error, so subclasses must keep
     * colorText before nameText as declared.
     */
    protected CarColorListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView colorText
        , com.facebook.drawee.view.SimpleDraweeView iconImg
        , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorText = colorText;
        this.iconImg = iconImg;
        this.nameText = nameText;
    }

    @NonNull
    public static CarColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarColorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false for attaching, so the root is left for the caller to add.
        return DataBindingUtil.<CarColorListItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_color_list_item2, null, false, bindingComponent);
    }
    @NonNull
    public static CarColorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarColorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates car_color_list_item2 into root when attachToRoot is true; otherwise root, if
        // given, only shapes the layout parameters.
        return DataBindingUtil.<CarColorListItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_color_list_item2, root, attachToRoot, bindingComponent);
    }
    public static CarColorListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarColorListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from car_color_list_item2; the cast assumes it came from
        // that layout.
        return (CarColorListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.car_color_list_item2);
    }
}
