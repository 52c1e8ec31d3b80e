/*
 * Declares the binding for the car_discovery_recommend_car_grid_item layout, exposing its image,
 * name and price views as final fields set once by the constructor. It has no bindable variables,
 * so callers fill the views directly after inflating or binding. The inflate overloads differ only
 * in whether a parent and binding component are supplied; each ends in DataBindingUtil with the
 * same layout id, and bind wraps a view already inflated from that layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class CarDiscoveryRecommendCarGridItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;

    protected CarDiscoveryRecommendCarGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView iconImage
        , android.widget.TextView nameText
        , android.widget.TextView priceText) {
        // localFieldCount is the number of observable fields the subclass watches;
        // CarDiscoveryRecommendCarGridItemBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @NonNull
    public static CarDiscoveryRecommendCarGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryRecommendCarGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters; root may be null.
        return DataBindingUtil.<CarDiscoveryRecommendCarGridItemBinding>inflate(inflater, R.layout.car_discovery_recommend_car_grid_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarDiscoveryRecommendCarGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryRecommendCarGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the returned root is detached and carries no parent layout parameters.
        return android.databinding.DataBindingUtil.<CarDiscoveryRecommendCarGridItemBinding>inflate(inflater, R.layout.car_discovery_recommend_car_grid_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated car_discovery_recommend_car_grid_item layout.
     */
    public static CarDiscoveryRecommendCarGridItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarDiscoveryRecommendCarGridItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view is of this type.
        return (CarDiscoveryRecommendCarGridItemBinding)bind(bindingComponent, view, R.layout.car_discovery_recommend_car_grid_item);
    }

}
