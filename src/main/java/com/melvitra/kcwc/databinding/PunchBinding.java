/*
 * Typed entry point for the activity_punch layout, which exposes no views and no variables. The
 * inflate overloads create it through DataBindingUtil and bind wraps an existing root view; each
 * returns the concrete subclass cast to this type.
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
 * Binding for activity_punch.
 */
public abstract class PunchBinding extends ViewDataBinding {

    protected PunchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ) {
        // Only forwards to the base, which keeps the component and root and reserves
        // localFieldCount observed slots.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PunchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is neither attached nor given layout parameters from a
        // container.
        return (PunchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punch, null, false, bindingComponent);
    }

    public static PunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_punch layout for the cast to hold.
        return (PunchBinding) bind(bindingComponent, view, R.layout.activity_punch);
    }
}
