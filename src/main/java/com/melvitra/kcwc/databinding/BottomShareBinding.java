/*
 * Abstract view-binding type for the fragment_bottom_share layout, exposing its RecyclerView as a
 * final field and offering static factories that either inflate the layout or bind a view that is
 * already inflated. Every factory goes through DataBindingUtil with either a supplied binding
 * component or the default one, and the result is cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class BottomShareBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass in the RecyclerView they found in the inflated tree; localFieldCount is the
     * number of observable slots the base ViewDataBinding reserves.
     */
    protected BottomShareBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static BottomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the layout resolves to a BottomShareBinding subclass; root and
        // attachToRoot follow LayoutInflater rules.
        return (BottomShareBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return (BottomShareBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_share, null, false, bindingComponent);
    }
    public static BottomShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BottomShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves the binding for a view already inflated from fragment_bottom_share instead of
        // inflating a new one.
        return (BottomShareBinding)bind(bindingComponent, view, R.layout.fragment_bottom_share);
    }
}
