/*
 * Declares the typed handle to the item_honer_home layout, which exposes no public views and one
 * bindable data item. The inflate overloads inflate the layout and the bind overloads wrap a view
 * already inflated from it. Both go through DataBindingUtil and cast the result to this type. The
 * item changes only through the abstract setter, which the subclass uses to schedule a rebind. The
 * getter returns the last item set, or null before the first.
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
 * Binding for item_honer_home.
 */
public abstract class HonerHomeBinding extends ViewDataBinding {

    @Bindable
    protected com.melvitra.kcwc.entity.DataItem dataItem;

    /**
     * Takes no view arguments because the subclass keeps every view of this layout private.
     */
    protected HonerHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDataItem(@Nullable com.melvitra.kcwc.entity.DataItem dataItem);

    @Nullable
    public com.melvitra.kcwc.entity.DataItem getDataItem() {
        return dataItem;
    }

    @NonNull
    public static HonerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HonerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends its layout params; with true, the row
        // is added to root.
        return (HonerHomeBinding) DataBindingUtil.inflate(inflater, R.layout.item_honer_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HonerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HonerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params apply and the row stays detached.
        return (HonerHomeBinding) DataBindingUtil.inflate(inflater, R.layout.item_honer_home, null, false, bindingComponent);
    }

    public static HonerHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HonerHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HonerHomeBinding) bind(bindingComponent, view, R.layout.item_honer_home);
    }
}
