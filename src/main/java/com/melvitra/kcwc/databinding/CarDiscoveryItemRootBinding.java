/*
 * Declares the binding for the car_discovery_item_root layout: a CardView holding two included
 * layouts, a car ad and a car item, each exposed as its own binding. The constructor registers
 * both includes as contained bindings, so their rebinds are driven through this one. The static
 * inflate and bind overloads all end in DataBindingUtil with R.layout.car_discovery_item_root,
 * filling in the default binding component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class CarDiscoveryItemRootBinding extends ViewDataBinding {
    @NonNull
    public final DiscoverCarAdBinding carAdItem;
    @NonNull
    public final CarDiscoveryItemBinding carItem2;
    @NonNull
    public final CardView cardView;

    protected CarDiscoveryItemRootBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.CardView cardView
        , com.melvitra.kcwc.databinding.DiscoverCarAdBinding carAdItem
        , com.melvitra.kcwc.databinding.CarDiscoveryItemBinding carItem2) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.carAdItem = carAdItem;
        // Registering the include as contained ties its rebinds to this binding instead of letting
        // it run on its own.
        setContainedBinding(this.carAdItem);
        this.carItem2 = carItem2;
        setContainedBinding(this.carItem2);
    }

    @NonNull
    public static CarDiscoveryItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added
        // to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CarDiscoveryItemRootBinding>inflate(inflater, R.layout.car_discovery_item_root, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarDiscoveryItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned view is detached and gets no
        // parent layout parameters.
        return android.databinding.DataBindingUtil.<CarDiscoveryItemRootBinding>inflate(inflater, R.layout.car_discovery_item_root, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated car_discovery_item_root layout.
     */
    public static CarDiscoveryItemRootBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarDiscoveryItemRootBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view is of this type.
        return (CarDiscoveryItemRootBinding)bind(bindingComponent, view, R.layout.car_discovery_item_root);
    }

}
