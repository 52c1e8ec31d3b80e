/*
 * Typed handle on item_store_car_in_discovery_detail, giving callers the car image as a
 * SimpleDraweeView plus two plain views, one for "more" and one for a placeholder. Every inflate
 * and bind overload resolves through DataBindingUtil with this layout's id. The shorter forms pass
 * the default DataBindingComponent to the full overload. The layout defines no variables, so the
 * binding carries only these three view references.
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
 * Binding for item_store_car_in_discovery_detail.
 */
public abstract class StoreCarItemBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView carImage;

    @NonNull
    public final android.view.View moreView;

    @NonNull
    public final android.view.View placeholderView;

    /**
     * Invoked by the concrete subclass with views cast from the mapped array. Argument order must
     * match carImage, moreView, placeholderView.
     */
    protected StoreCarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView carImage
            , android.view.View moreView
            , android.view.View placeholderView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.carImage = carImage;
        this.moreView = moreView;
        this.placeholderView = placeholderView;
    }

    @NonNull
    public static StoreCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for this layout id, so casting its result
        // to StoreCarItemBinding is valid.
        return (StoreCarItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_store_car_in_discovery_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoreCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached: with no parent, the root has no container layout params until the
        // caller adds it.
        return (StoreCarItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_store_car_in_discovery_detail, null, false, bindingComponent);
    }

    public static StoreCarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StoreCarItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must originate from item_store_car_in_discovery_detail, because its tags are
        // how the three views are located.
        return (StoreCarItemBinding) bind(bindingComponent, view, R.layout.item_store_car_in_discovery_detail);
    }
}
