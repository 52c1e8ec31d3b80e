/*
 * Typed handle to the activity_customer_cues_home layout, exposing its single RecyclerView as a
 * final field that a subclass constructor sets. Static inflate and bind overloads create or attach
 * an instance through DataBindingUtil with this layout id. When the caller gives no binding
 * component, they use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class CustomerCuesHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuRecycler;
    
    /**
     * menuRecycler is assigned once here and stays the same for the life of the binding.
     */
    protected CustomerCuesHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView menuRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.menuRecycler = menuRecycler;
    }
    
    @NonNull
    public static CustomerCuesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomerCuesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the layout is registered to a binding class
        // outside this hierarchy.
        return (CustomerCuesHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_customer_cues_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomerCuesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomerCuesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller places the root view itself.
        return (CustomerCuesHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_customer_cues_home, null, false, bindingComponent);
    }
    public static CustomerCuesHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerCuesHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an already inflated view of this layout instead of inflating a new one.
        return (CustomerCuesHomeBinding)bind(bindingComponent, view, R.layout.activity_customer_cues_home);
    }
}
