/*
 * Abstract binding for the fragment_base_gird_rv_view layout, exposing an included empty-data
 * binding, a RecyclerView and a BGARefreshLayout, along with a bindable GridRvFragment reference.
 * Subclasses pass the mapped views to the protected constructor and implement setFragment. The
 * static inflate and bind overloads go through DataBindingUtil with either the caller's component
 * or the default one.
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
import com.melvitra.kcwc.see.basefragment.GridRvFragment;

public abstract class GridRvBaseBinding extends ViewDataBinding {

    /**
     * This is a binding, not a View; the empty-data views are reached through it.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * Subclasses write this in setFragment; it is null until one is set.
     */
    @Bindable
    protected GridRvFragment mFragment;

    protected GridRvBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LayoutEmptydataExhibitonBinding emptyDataLayout, RecyclerView recyclerView, BGARefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyDataLayout = emptyDataLayout;
        // Registers the included binding as this binding's child, so its passes can be driven from
        // here.
        setContainedBinding(this.emptyDataLayout);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Whether setting the fragment triggers a rebind is left to the implementation.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.see.basefragment.GridRvFragment Fragment);
    @Nullable
    public com.melvitra.kcwc.see.basefragment.GridRvFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static GridRvBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GridRvBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The overloads with fewer arguments supply the default component, or a null parent with
        // attachToRoot false.
        return (GridRvBaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_base_gird_rv_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GridRvBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GridRvBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view comes back without a parent, so the caller must attach it.
        return (GridRvBaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_base_gird_rv_view, null, false, bindingComponent);
    }

    public static GridRvBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GridRvBaseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from the grid layout instead of inflating a new one.
        return (GridRvBaseBinding)bind(bindingComponent, view, R.layout.fragment_base_gird_rv_view);
    }
}
