/*
 * Abstract binding for the fragment_car_discovery_discounts_base layout. It holds the layout's
 * RecyclerView, a BGARefreshLayout and an included empty-data binding, along with a bindable
 * BuyCarDiscountsFragment reference. Subclasses supply the mapped views through the protected
 * constructor and implement setFragment. The static inflate and bind overloads resolve the layout
 * through DataBindingUtil with either the caller's component or the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment;

public abstract class BuyCarDiscountsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding of the included empty-data layout, not a View; its views are reached
     * through that binding.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataLayout;
    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * Subclasses write this in setFragment; getFragment returns it, or null before one has been
     * set.
     */
    @Bindable
    protected BuyCarDiscountsFragment mFragment;

    protected BuyCarDiscountsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LayoutEmptydataExhibitonBinding emptyDataLayout, BGARefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyDataLayout = emptyDataLayout;
        // Makes this binding the parent of the included one, so the child's rebinding can be
        // driven from this binding's pass.
        setContainedBinding(this.emptyDataLayout);
        this.refreshLayout = refreshLayout;
    }
    /**
     * Each implementation decides whether setting a new fragment schedules a rebind.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment Fragment);
    @Nullable
    public com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static BuyCarDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyCarDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The shorter overloads fill in the default component, or a null parent with attachToRoot
        // false.
        return (BuyCarDiscountsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BuyCarDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyCarDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root has no parent; the caller adds it to one.
        return (BuyCarDiscountsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_base, null, false, bindingComponent);
    }

    public static BuyCarDiscountsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyCarDiscountsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the discounts layout instead of inflating a new one.
        return (BuyCarDiscountsBinding)bind(bindingComponent, view, R.layout.fragment_car_discovery_discounts_base);
    }
}
