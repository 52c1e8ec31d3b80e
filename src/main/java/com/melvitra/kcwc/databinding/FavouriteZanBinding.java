/*
 * Exposes the empty-content view, the favourites list and the SmartRefreshLayout of the
 * fragment_favourite_zan layout as final fields, plus static factories to inflate or bind that
 * layout. It declares no bound variables, so a binding of this type only gives access to its
 * views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class FavouriteZanBinding extends ViewDataBinding {
    @NonNull
    public final View emptyContent;
    @NonNull
    public final RecyclerView favouriteList;
    @NonNull
    public final SmartRefreshLayout favouriteRefresh;

    protected FavouriteZanBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , View emptyContent
        , RecyclerView favouriteList
        , SmartRefreshLayout favouriteRefresh
    ) {
        // Stores the views the subclass resolved; none of them is checked for null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContent = emptyContent;
        this.favouriteList = favouriteList;
        this.favouriteRefresh = favouriteRefresh;
    }
    @NonNull
    public static FavouriteZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavouriteZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the binding created for this layout extends this type.
        return (FavouriteZanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_zan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FavouriteZanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavouriteZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root comes back detached.
        return (FavouriteZanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_zan, null, false, bindingComponent);
    }
    public static FavouriteZanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FavouriteZanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a view already inflated from fragment_favourite_zan.
        return (FavouriteZanBinding)bind(bindingComponent, view, R.layout.fragment_favourite_zan);
    }
}
