/*
 * Gives typed entry points for the on_text_view2 layout. Each overload ends in a DataBindingUtil
 * or ViewDataBinding call for R.layout.on_text_view2 and casts the result. No bindable variables
 * or view fields are declared, so a caller only gets the root through getRoot(). Overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class OnTextView2Binding extends ViewDataBinding {

    /**
     * Forwards localFieldCount unchanged to ViewDataBinding; the subclass in this package passes
     * 0, so no observable fields are registered.
     */
    protected OnTextView2Binding(android.databinding.DataBindingComponent component, View view, int localFieldCount
                                 ) {
        super(component, view, localFieldCount);
    }

    @NonNull
    public static OnTextView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if the application never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false only borrows root's layout parameters,
        // and a null root gives none.
        return (OnTextView2Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnTextView2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result has no parent; the caller must attach getRoot() somewhere before it is shown.
        return (OnTextView2Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view2, null, false, bindingComponent);
    }

    public static OnTextView2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OnTextView2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses a binding already registered on this root, or creates one; the cast holds only if
        // the view was inflated from on_text_view2.
        return (OnTextView2Binding)bind(bindingComponent, view, R.layout.on_text_view2);
    }
}
