/*
 * Gives typed entry points for the R.layout.item_playhome_foot_history layout. Each inflate
 * overload ends in DataBindingUtil.inflate with that layout id and casts the result. Each bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so callers only choose the
 * parent and the attach flag.
 */
package com.melvitra.kcwc.databinding;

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
 * Declares no view fields and no bindable variables, so the subclass only has to handle the rebind
 * cycle for the bare root.
 */
public abstract class FootHistoryItemBinding extends ViewDataBinding {
    protected FootHistoryItemBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static FootHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while the binding library maps this layout id to a
        // FootHistoryItemBinding subclass; any other mapping would throw ClassCastException here.
        return (FootHistoryItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_playhome_foot_history, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FootHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToParent false, the root is not added to any ViewGroup, and
        // its layout params are not resolved against one.
        return (FootHistoryItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_playhome_foot_history, null, false, bindingComponent);
    }

    public static FootHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FootHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout; the layout id tells the library
        // which binding class to build.
        return (FootHistoryItemBinding) bind(bindingComponent, view, R.layout.item_playhome_foot_history);
    }
}
