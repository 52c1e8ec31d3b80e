/*
 * Declares the single RecyclerView field for the fragment_map_search layout, plus static helpers
 * that inflate or bind that layout. Each inflate overload funnels into DataBindingUtil.inflate
 * with this layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass, MapDataBinding, assigns
 * recyclerView once through this constructor.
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

public abstract class MapSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected MapSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.support.v7.widget.RecyclerView recyclerView) {
        // The superclass uses localFieldCount to size its observed-field table; MapDataBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the layout resolves to a different binding
        // type.
        return (MapSearchBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_map_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view, without parent layout parameters
        // applied.
        return (MapSearchBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_map_search, null, false, bindingComponent);
    }
    public static MapSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This defers to ViewDataBinding's protected bind, using the layout id, for a view that is
        // already inflated.
        return (MapSearchBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_map_search);
    }
}
