/*
 * Declares the typed handle for the shop tab item layout, which holds its icon and text views and
 * a ShopTabBinder model. Static factories either inflate that layout or attach to a view already
 * inflated from it. Each inflate overload without a DataBindingComponent falls back to
 * DataBindingUtil's default component. Every overload ends in one DataBindingUtil call with the
 * same layout id. The concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.see.shop.view.ShopTabBinder;

public abstract class ShopTabItemBinding extends android.databinding.ViewDataBinding {
    /**
     * Receives views the subclass has already located; localFieldCount tells the base class how
     * many observable fields it tracks.
     */
    protected ShopTabItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView icon, android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }
    /**
     * Read through getViewModel; only the subclass writes it, in setViewModel.
     */
    @Bindable
    protected ShopTabBinder mViewModel;

    public abstract void setViewModel(@Nullable ShopTabBinder viewModel);
    @Nullable
    public ShopTabBinder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public static ShopTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopTabItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_shop_tab_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopTabItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_shop_tab_item, null, false, bindingComponent);
    }
    public static ShopTabItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating; the cast holds only if
     * the view is that layout's root.
     */
    public static ShopTabItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopTabItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_shop_tab_item);
    }
}
