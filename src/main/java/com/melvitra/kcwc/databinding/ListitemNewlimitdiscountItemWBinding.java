/*
 * Abstract binding for listitem_newlimitdiscount_item_w, exposing a single TextView, tagText.
 * Static factories inflate the layout or bind an existing root through DataBindingUtil and cast to
 * this type. The variants without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for listitem_newlimitdiscount_item_w.
 */
public abstract class ListitemNewlimitdiscountItemWBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tagText;

    /**
     * tagText is passed in by the subclass after its lookup by id. localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ListitemNewlimitdiscountItemWBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView tagText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
    }

    @NonNull
    public static ListitemNewlimitdiscountItemWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemNewlimitdiscountItemWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the concrete class. A non-null root with attachToRoot false only
        // provides layout parameters.
        return (ListitemNewlimitdiscountItemWBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_newlimitdiscount_item_w, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemNewlimitdiscountItemWBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemNewlimitdiscountItemWBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree stays detached and has no parent-derived layout
        // parameters.
        return (ListitemNewlimitdiscountItemWBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_newlimitdiscount_item_w, null, false, bindingComponent);
    }

    public static ListitemNewlimitdiscountItemWBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListitemNewlimitdiscountItemWBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be a root of this layout. Any other layout's root yields a binding that fails
        // the cast.
        return (ListitemNewlimitdiscountItemWBinding) bind(bindingComponent, view, R.layout.listitem_newlimitdiscount_item_w);
    }
}
