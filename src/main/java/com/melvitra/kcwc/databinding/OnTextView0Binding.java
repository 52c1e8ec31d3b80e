/*
 * Gives typed entry points for the on_text_view0 layout. Every inflate and bind overload funnels
 * into a DataBindingUtil or ViewDataBinding call keyed by R.layout.on_text_view0, then casts the
 * result to this type. No bindable variables or view fields are declared here, so callers work
 * only with the binding's root view.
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

public abstract class OnTextView0Binding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields can be
     * tracked; the subclass in this package passes 0.
     */
    protected OnTextView0Binding(android.databinding.DataBindingComponent component, View view, int localFieldCount
                                 ) {
        super(component, view, localFieldCount);
    }

    @NonNull
    public static OnTextView0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters, and a null root supplies none.
        return (OnTextView0Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view0, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnTextView0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView0Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return (OnTextView0Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view0, null, false, bindingComponent);
    }

    public static OnTextView0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OnTextView0Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding already attached to a view inflated from on_text_view0, or creates
        // one; the cast relies on that layout id mapping to this binding type.
        return (OnTextView0Binding)bind(bindingComponent, view, R.layout.on_text_view0);
    }
}
