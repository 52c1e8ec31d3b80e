/*
 * Declares the binding type for fragment_shop_home_activity: it exposes a Banner list and a title
 * TextView and holds a bindable ShopActivityListViewHolder. setHolder and getHolder route through
 * setViewHolder and getViewHolder, so both pairs of names reach the same field. The static inflate
 * and bind overloads create or attach the binding through DataBindingUtil and fall back to its
 * default component when none is given.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class FragmentShopHomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final Banner activityList;
    @NonNull
    public final TextView activityTitle;
    /**
     * Written only through the subclass's setViewHolder; getViewHolder returns null until one is
     * set.
     */
    @Bindable
    protected ShopActivityListViewHolder viewHolder;

    /**
     * The title and banner are matched by position in this constructor.
     */
    protected FragmentShopHomeActivityBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Banner activityList, TextView activityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityList = activityList;
        this.activityTitle = activityTitle;
    }

    /**
     * Each subclass decides what happens besides storing the holder.
     */
    public abstract void setViewHolder(@Nullable ShopActivityListViewHolder viewHolder);

    /**
     * The layout's holder variable under the name the shop home page uses; same as setViewHolder.
     */
    public void setHolder(@Nullable ShopActivityListViewHolder holder) {
        // Goes through the abstract setter, so any work the subclass does on set also happens
        // here.
        setViewHolder(holder);
    }

    @Nullable
    public ShopActivityListViewHolder getHolder() {
        // Returns the same field as getViewHolder.
        return getViewHolder();
    }

    @Nullable
    public ShopActivityListViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static FragmentShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (FragmentShopHomeActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_home_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied.
        return (FragmentShopHomeActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_home_activity, null, false, bindingComponent);
    }

    public static FragmentShopHomeActivityBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopHomeActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view tree instead of inflating.
        return (FragmentShopHomeActivityBinding) bind(bindingComponent, view,
                R.layout.fragment_shop_home_activity);
    }
}
