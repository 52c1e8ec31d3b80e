/*
 * Declares the binding type for fragment_shop_dynamic: final fields for the included head binding,
 * the app bar, the coordinator and a voucher title, plus a bindable fragment variable. Subclasses
 * pass in the views they find through the constructor and implement setFragment. The static
 * inflate overloads create the binding through DataBindingUtil, and the bind overloads attach it
 * to a view that is already inflated; overloads given no component use DataBindingUtil's default
 * one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.dynamic.ShopDynamicFragment;

public abstract class FragmentShopDynamicBinding extends ViewDataBinding {
    @NonNull
    public final FragmentShopOrgcarHeadBinding shopOrgcarHead;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView voucherTitle;
    /**
     * Written only through the subclass's setFragment and read back by getFragment, which returns
     * null until a fragment is set.
     */
    @Bindable
    protected ShopDynamicFragment fragment;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the views must already be
     * resolved by the caller.
     */
    protected FragmentShopDynamicBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, FragmentShopOrgcarHeadBinding shopOrgcarHead,
            AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView voucherTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopOrgcarHead = shopOrgcarHead;
        // Registers the head as a contained binding, so rebind requests from the head are routed
        // through this binding.
        setContainedBinding(this.shopOrgcarHead);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.voucherTitle = voucherTitle;
    }

    /**
     * Each subclass decides whether storing the fragment also triggers a rebind.
     */
    public abstract void setFragment(@Nullable ShopDynamicFragment fragment);

    @Nullable
    public ShopDynamicFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static FragmentShopDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return (FragmentShopDynamicBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and attachToRoot false, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container.
        return (FragmentShopDynamicBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_dynamic, null, false, bindingComponent);
    }

    public static FragmentShopDynamicBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopDynamicBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over an existing view hierarchy instead of inflating a new one.
        return (FragmentShopDynamicBinding) bind(bindingComponent, view,
                R.layout.fragment_shop_dynamic);
    }
}
