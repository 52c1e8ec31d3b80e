/*
 * Gives typed access to the on_text_view_3 layout: one TextView and a TagViewHoler variable. A
 * subclass hands the TextView from its mapped bindings to the constructor and implements
 * setTagViewHoler, while getTagViewHoler reads the protected holder field that setter writes. The
 * static inflate and bind overloads resolve R.layout.on_text_view_3 through DataBindingUtil or
 * ViewDataBinding and cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.TagViewHoler;

public abstract class OnTextView3Binding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textView;
    // variables
    @android.databinding.Bindable
    protected TagViewHoler holder;

    /**
     * textView arrives from the subclass's mapped bindings array, so it is already set before any
     * binding pass runs.
     */
    protected OnTextView3Binding(android.databinding.DataBindingComponent component, View view, int localFieldCount,
                                 TextView textView) {
        super(component, view, localFieldCount);
        // Stored once; being final, it cannot be repointed after construction.
        this.textView = textView;
    }

    /**
     * Returns the last value passed to setTagViewHoler, or null if none was set.
     */
    @Nullable
    public TagViewHoler getTagViewHoler() {
        return holder;
    }

    /**
     * The implementation decides whether storing a holder also marks dirty bits or requests a
     * rebind.
     */
    public abstract void setTagViewHoler(@Nullable TagViewHoler Holder);

    @NonNull
    public static OnTextView3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return (OnTextView3Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view_3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnTextView3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextView3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Produces a detached hierarchy; the caller must add getRoot() to a parent.
        return (OnTextView3Binding) DataBindingUtil.inflate(inflater, R.layout.on_text_view_3, null, false, bindingComponent);
    }

    public static OnTextView3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OnTextView3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns an existing binding registered on this view, or creates one; the cast assumes
        // the view came from on_text_view_3.
        return (OnTextView3Binding)bind(bindingComponent, view, R.layout.on_text_view_3);
    }
}
