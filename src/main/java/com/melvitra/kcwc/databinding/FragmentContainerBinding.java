/*
 * Typed handle to the activity_common_fragment_container layout, exposing one FrameLayout as a
 * final field. A subclass constructor sets that field once. The static inflate overloads and bind
 * methods get an instance through DataBindingUtil with this layout id. When the caller passes no
 * binding component, they use the default one.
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

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    
    /**
     * fragmentContainer is assigned once here and stays the same afterwards.
     */
    protected FragmentContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent so that adapters registered there still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast to this abstract type throws ClassCastException if the layout maps to an
        // unrelated binding class.
        return (FragmentContainerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_common_fragment_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller must place the returned root itself.
        return (FragmentContainerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_common_fragment_container, null, false, bindingComponent);
    }
    public static FragmentContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to an already inflated view of this layout instead of inflating a new one.
        return (FragmentContainerBinding)bind(bindingComponent, view, R.layout.activity_common_fragment_container);
    }
}
