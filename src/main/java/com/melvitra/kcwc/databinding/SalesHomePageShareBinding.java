/*
 * Gives callers a title TextView and a RecyclerView from the fragment_sales_home_page_share
 * layout, plus a bindable ShareHolder slot that a subclass fills through setModel. The static
 * inflate and bind methods choose that layout and a binding component, and leave DataBindingUtil
 * to produce the concrete binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SalesHomePageShareBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @android.databinding.Bindable
    protected com.melvitra.kcwc.see.salsehomepage.model.ShareHolder mModel;

    /**
     * A subclass passes the two views it has already looked up; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected SalesHomePageShareBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract: whether mModel is stored and a rebind follows is up to the subclass, and getModel
     * returns mModel, which is null until it is set.
     */
    public abstract void setModel(@Nullable com.melvitra.kcwc.see.salsehomepage.model.ShareHolder model);
    @Nullable
    public com.melvitra.kcwc.see.salsehomepage.model.ShareHolder getModel() {
        return mModel;
    }
    @NonNull
    public static SalesHomePageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts DataBindingUtil's result for R.layout.fragment_sales_home_page_share; with
     * attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static SalesHomePageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SalesHomePageShareBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesHomePageShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the view comes back detached for the caller to
     * add.
     */
    @NonNull
    public static SalesHomePageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SalesHomePageShareBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_share, null, false, bindingComponent);
    }
    public static SalesHomePageShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout ID, not the view, picks the binding class, so the view must be this layout's
     * root.
     */
    public static SalesHomePageShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SalesHomePageShareBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_home_page_share);
    }
}
