/*
 * Gives typed access to the views of item_customer_info_value: the RelativeLayout cycleRl and the
 * text views itemAction and itemActionPlus. The inflate and bind overloads all reduce to one data
 * binding library call with that layout id and cast the result to this type. Where the caller
 * leaves out the binding component or parent, they fill in the default component or a null parent.
 * The view fields are final and set once in the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CustomerInfoValueBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cycleRl;

    @NonNull
    public final TextView itemAction;

    @NonNull
    public final TextView itemActionPlus;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the subclass passes 0.
     */
    protected CustomerInfoValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout cycleRl, TextView itemAction, TextView itemActionPlus) {
        super(bindingComponent, root, localFieldCount);
        this.cycleRl = cycleRl;
        this.itemAction = itemAction;
        this.itemActionPlus = itemActionPlus;
    }

    @NonNull
    public static CustomerInfoValueBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root is used only to build layout params for the new view.
     */
    @NonNull
    public static CustomerInfoValueBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerInfoValueBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_info_value, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerInfoValueBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent, so the returned view is detached.
     */
    @NonNull
    public static CustomerInfoValueBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerInfoValueBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_info_value, null, false, bindingComponent);
    }

    public static CustomerInfoValueBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the view's existing binding or makes one for item_customer_info_value.
     */
    public static CustomerInfoValueBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerInfoValueBinding)bind(bindingComponent, view, R.layout.item_customer_info_value);
    }
}
