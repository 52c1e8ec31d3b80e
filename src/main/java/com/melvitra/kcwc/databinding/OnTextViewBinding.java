/*
 * Gives typed access to the on_text_view layout, which has two bindable variables and no exposed
 * views: a CustomOnTextChooseDialog.OneTextHolder and a String text. The getters read the
 * protected fields, and the abstract setters, implemented in a subclass, write them and choose
 * what to rebind. The static inflate and bind overloads resolve R.layout.on_text_view through
 * DataBindingUtil or ViewDataBinding and cast to this type.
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
import com.melvitra.kcwc.cardiscovery.subscribe.CustomOnTextChooseDialog;

public abstract class OnTextViewBinding extends ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected CustomOnTextChooseDialog.OneTextHolder holder;
    /**
     * The text the subclass copies into its TextView; null is passed on to the view unchanged.
     */
    @android.databinding.Bindable
    protected String text;

    /**
     * No views are taken as parameters because the layout exposes none; the subclass keeps its
     * TextView privately.
     */
    protected OnTextViewBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
                                ) {
        super(component, view, localFieldCount);
    }

    /**
     * Returns the holder last given to setOneTextHolder, or null before any call.
     */
    @Nullable
    public CustomOnTextChooseDialog.OneTextHolder getOneTextHolder() {
        return holder;
    }

    /**
     * Returns the last value given to setText, or null before any call.
     */
    @Nullable
    public String getText() {
        return text;
    }

    /**
     * The subclass stores the holder and marks it dirty; its click handler reads the field when a
     * click happens.
     */
    public abstract void setOneTextHolder(@Nullable CustomOnTextChooseDialog.OneTextHolder Holder);

    @NonNull
    public static OnTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the view is added to root or only takes root's layout
        // parameters.
        return (OnTextViewBinding) DataBindingUtil.inflate(inflater, R.layout.on_text_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned hierarchy has no parent until the caller adds getRoot().
        return (OnTextViewBinding) DataBindingUtil.inflate(inflater, R.layout.on_text_view, null, false, bindingComponent);
    }

    public static OnTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OnTextViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses or creates the binding for a view inflated from on_text_view.
        return (OnTextViewBinding)bind(bindingComponent, view, R.layout.on_text_view);
    }

    /**
     * The subclass stores the string, sets dirty bit 0x1 and requests a rebind, so the view
     * updates on the next pass.
     */
    public abstract void setText(@Nullable String Text);
}
