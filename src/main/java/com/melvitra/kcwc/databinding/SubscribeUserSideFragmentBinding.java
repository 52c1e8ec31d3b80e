/*
 * Declares the views of the fragment_subscribe_user_side layout, together with one bindable
 * SubscribeUserSideFragment held in mFragment. The views are a RecyclerView, a BGARefreshLayout, a
 * count text, an action text, an icon, a tip ConstraintLayout and an included empty-data binding.
 * The static inflate and bind overloads resolve that layout through DataBindingUtil, filling in
 * the default DataBindingComponent when none is given. A subclass implements setFragment and does
 * the binding work.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.SubscribeUserSideFragment;

public abstract class SubscribeUserSideFragmentBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView count;
    @NonNull
    public final LayoutEmptydataExhibitonBinding mEmptyDataLayout;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView serveChooseIcon;
    @NonNull
    public final ConstraintLayout tipRoot;
    // variables
    @Bindable
    protected SubscribeUserSideFragment mFragment;

    /**
     * Receives the views a subclass located; mEmptyDataLayout is registered with
     * setContainedBinding right after it is stored, so the included layout is handled as a child
     * of this binding.
     */
    protected SubscribeUserSideFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TextView count, LayoutEmptydataExhibitonBinding mEmptyDataLayout, BGARefreshLayout refreshLayout, TextView actionText, ImageView serveChooseIcon, ConstraintLayout tipRoot) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.count = count;
        this.mEmptyDataLayout = mEmptyDataLayout;
        setContainedBinding(this.mEmptyDataLayout);
        this.refreshLayout = refreshLayout;
        this.actionText = actionText;
        this.serveChooseIcon = serveChooseIcon;
        this.tipRoot = tipRoot;
    }
    /**
     * SubscribeUserSideFragmentBindingImpl implements this by storing mFragment, marking it dirty
     * and requesting a rebind.
     */
    public abstract void setFragment(@Nullable SubscribeUserSideFragment Fragment);

    @Nullable
    public SubscribeUserSideFragment getFragment() {
        // Null until setFragment has been called with a fragment.
        return mFragment;
    }

    @NonNull
    public static SubscribeUserSideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeUserSideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_user_side, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeUserSideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeUserSideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no container layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_user_side, null, false, bindingComponent);
    }

    public static SubscribeUserSideFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeUserSideFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from fragment_subscribe_user_side.
        return (SubscribeUserSideFragmentBinding)bind(bindingComponent, view, R.layout.fragment_subscribe_user_side);
    }

}
