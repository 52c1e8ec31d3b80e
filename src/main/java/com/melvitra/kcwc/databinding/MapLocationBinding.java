/*
 * Abstract binding type for the map_location layout, holding its root FrameLayout as frame. Every
 * static inflate and bind method ends in DataBindingUtil with the layout id and casts the binding
 * it builds; overloads without a DataBindingComponent pass the default component set on
 * DataBindingUtil.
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
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public abstract class MapLocationBinding extends ViewDataBinding  {

    @NonNull
    public final FrameLayout frame;

    protected MapLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frame
        ) {
        super(bindingComponent, root, localFieldCount);
        // In FrameBinding this is the view taken from slot 0 of the mapBindings array.
        this.frame = frame;
    }

    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapLocationBinding)DataBindingUtil.inflate(inflater, R.layout.map_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MapLocationBinding)DataBindingUtil.inflate(inflater, R.layout.map_location, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from map_location instead of inflating a new one; the cast
     * assumes the view came from that layout.
     */
    public static MapLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This bind is the inherited ViewDataBinding helper that takes the layout id.
        return (MapLocationBinding)bind(bindingComponent, view, R.layout.map_location);
    }
}
