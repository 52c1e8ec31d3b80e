/*
 * Gives typed access to the two text views itemEventName and itemUserStatus of
 * item_customer_detail_event. The four inflate overloads reduce to one DataBindingUtil.inflate
 * call with that layout id, and the two bind overloads to one ViewDataBinding.bind call. Each
 * falls back to the default binding component when none is given and casts the result to this
 * type. Both fields are final and set once in the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CustomerDetailEventBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemEventName;

    @NonNull
    public final TextView itemUserStatus;

    /**
     * Takes only two views, matching the two id-mapped slots that the subclass fills.
     */
    protected CustomerDetailEventBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView itemEventName, TextView itemUserStatus) {
        super(bindingComponent, root, localFieldCount);
        this.itemEventName = itemEventName;
        this.itemUserStatus = itemUserStatus;
    }

    @NonNull
    public static CustomerDetailEventBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new layout is added to root. Otherwise root only lends layout
     * params, and bindingComponent may be null.
     */
    @NonNull
    public static CustomerDetailEventBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailEventBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerDetailEventBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailEventBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailEventBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_event, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static CustomerDetailEventBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CustomerDetailEventBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailEventBinding)bind(bindingComponent, view, R.layout.item_customer_detail_event);
    }
}
