/*
 * Binding type for activity_punchshare that names no views of its own, so callers reach the layout
 * only through the inherited root. Its inflate and bind factories pass
 * R.layout.activity_punchshare along and cast the result to this type. The overloads without a
 * component use the default one.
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
 * Binding for activity_punchshare.
 */
public abstract class PunchShareBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout exposes none. Only the component, root and
     * observable-field count reach ViewDataBinding.
     */
    protected PunchShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PunchShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree joins root. Otherwise root only lends layout
        // parameters.
        return (PunchShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punchshare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent.
        return (PunchShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punchshare, null, false, bindingComponent);
    }

    public static PunchShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws if the view is bound to a different layout's binding.
        return (PunchShareBinding) bind(bindingComponent, view, R.layout.activity_punchshare);
    }
}
