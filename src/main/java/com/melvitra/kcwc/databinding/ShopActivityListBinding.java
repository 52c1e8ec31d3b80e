/*
 * Declares the binding for fragment_shop_activity_list: a RecyclerView, the BGARefreshLayout at
 * the root, and a bindable ActivityListFragment reference. getFragment reads the reference, and
 * its storage is left to the subclass's setFragment. The static inflate and bind overloads pass
 * this layout id to DataBindingUtil, using the default component when none is supplied, and cast
 * the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.activity.ActivityListFragment;

public abstract class ShopActivityListBinding extends ViewDataBinding {

    /**
     * Stays null until setFragment stores a value.
     */
    @Bindable
    protected ActivityListFragment fragment;

    @NonNull
    public final RecyclerView carListRv;

    @NonNull
    public final BGARefreshLayout refreshLayout;

    /**
     * Both views are supplied already found. localFieldId tells ViewDataBinding how many
     * observable fields to track.
     */
    protected ShopActivityListBinding(DataBindingComponent bindingComponent, View root, int localFieldId, RecyclerView carListRv, BGARefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldId);
        this.carListRv = carListRv;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public ActivityListFragment getFragment() {
        return fragment;
    }

    public abstract void setFragment(@Nullable ActivityListFragment fragment);


    @NonNull
    public static ShopActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopActivityListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent false, parent still provides the root's layout params.
        return (ShopActivityListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity_list, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ShopActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root comes back detached, so the caller has to add it to a container.
        return (ShopActivityListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity_list, null, false, bindingComponent);
    }

    public static ShopActivityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopActivityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view has to be the root of fragment_shop_activity_list for its tag to match this
        // layout id.
        return (ShopActivityListBinding) bind(bindingComponent, view, R.layout.fragment_shop_activity_list);
    }
}
