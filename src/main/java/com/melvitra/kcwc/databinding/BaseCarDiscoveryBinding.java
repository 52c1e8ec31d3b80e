/*
 * Holds typed references to the views of the fragment_base_car_discovery layout plus the nested
 * binding of its bottom icons. The static inflate and bind factories create this binding through
 * DataBindingUtil. The constructor only stores what a concrete subclass has already located, then
 * links the nested binding to this one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseCarDiscoveryBinding extends ViewDataBinding {
    /**
     * Binding of the included bottom-icons layout. The constructor registers it as a contained
     * binding rather than only storing it.
     */
    @NonNull
    public final com.melvitra.kcwc.databinding.CarDiscoveryBottomIconsBinding bottomIcons;
    @NonNull
    public final android.view.View emptyRl;
    @NonNull
    public final android.view.View filtrate;
    @NonNull
    public final android.view.View filtrateCar;
    @NonNull
    public final android.support.constraint.ConstraintLayout filtrateClick;
    @NonNull
    public final com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView frame;
    protected BaseCarDiscoveryBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, com.melvitra.kcwc.databinding.CarDiscoveryBottomIconsBinding bottomIcons,
        android.view.View emptyRl,
        android.view.View filtrate,
        android.view.View filtrateCar,
        android.support.constraint.ConstraintLayout filtrateClick,
        com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView frame) {
        super(bindingComponent, root, localFieldCount);
        this.bottomIcons = bottomIcons;
        // Registers the child binding as contained in this one, so it is treated as part of this
        // binding rather than as a standalone one.
        this.setContainedBinding(this.bottomIcons);
        this.emptyRl = emptyRl;
        this.filtrate = filtrate;
        this.filtrateCar = filtrateCar;
        this.filtrateClick = filtrateClick;
        this.frame = frame;
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is given, it supplies layout params for the inflated view, and with
        // attachToRoot true the view is also added to it.
        return DataBindingUtil.<BaseCarDiscoveryBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_base_car_discovery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the result is detached and gets no layout params from a
        // parent.
        return (com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_base_car_discovery, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an already inflated fragment_base_car_discovery layout, because
        // the binding is created against that layout id.
        return (com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_base_car_discovery);
    }
}
