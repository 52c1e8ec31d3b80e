/*
 * Describes the org-car fragment layout as a BGARefreshLayout and a RecyclerView, with a
 * ShopOrgCarFragment bindable variable. The static inflate methods create the layout through
 * DataBindingUtil.inflate, and the bind methods wrap an existing view of it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). FragmentShopOrgcarBindingImpl implements
 * setFragment and passes the mapped views in.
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
import com.melvitra.kcwc.see.shop.orgcar.ShopOrgCarFragment;

/**
 * DataBinder for com.melvitra.kcwc.see.shop.orgcar.ShopOrgCarFragment
 */
public abstract class FragmentShopOrgcarBinding extends ViewDataBinding {

    /**
     * The refresh container and list are exposed directly, so the fragment can set up
     * pull-to-refresh and the adapter on them.
     */
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the owning fragment once setFragment is called; null before that.
     */
    @Bindable
    protected ShopOrgCarFragment fragment;

    /**
     * localFieldCount and the two view references come from the subclass after mapping.
     */
    protected FragmentShopOrgcarBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, BGARefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Each implementation chooses what else happens when the fragment is stored.
     */
    public abstract void setFragment(@Nullable ShopOrgCarFragment fragment);

    @Nullable
    public ShopOrgCarFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static FragmentShopOrgcarBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing the default component explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Parent null and attachToRoot false: the caller gets a detached root to place itself.
        return DataBindingUtil.<FragmentShopOrgcarBinding>inflate(inflater, R.layout.fragment_shop_orgcar, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShopOrgcarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A given root supplies layout params; with attachToRoot true the view is also added to
        // it.
        return DataBindingUtil.<FragmentShopOrgcarBinding>inflate(inflater, R.layout.fragment_shop_orgcar, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopOrgcarBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopOrgcarBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from the fragment_shop_orgcar layout, since the result is
        // cast to this type.
        return (FragmentShopOrgcarBinding)bind(bindingComponent, view, R.layout.fragment_shop_orgcar);
    }
}
