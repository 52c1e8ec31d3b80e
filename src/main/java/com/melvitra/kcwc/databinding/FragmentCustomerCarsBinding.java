/*
 * Declares the typed handle for the fragment_customer_cars layout: a RecyclerView, a plain View
 * named emptyView and a SmartRefreshLayout. They are exposed as public final fields and filled by
 * a subclass through the protected constructor. The static inflate and bind methods go through
 * DataBindingUtil for that layout, cast to this type and use the default component when none is
 * given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class FragmentCustomerCarsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final View emptyView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the three views as given; localFieldCount passes straight to ViewDataBinding.
     */
    protected FragmentCustomerCarsBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                          int localFieldCount, RecyclerView recyclerList,
                                          View emptyView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentCustomerCarsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerCarsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (FragmentCustomerCarsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_customer_cars
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomerCarsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerCarsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the returned root is not attached to any container.
        return (FragmentCustomerCarsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_customer_cars,
                null, false, bindingComponent);
    }

    public static FragmentCustomerCarsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerCarsBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The fragment_customer_cars layout id is passed along with the view, so the view is
        // expected to come from that layout.
        return (FragmentCustomerCarsBinding) bind(bindingComponent, view, R.layout.fragment_customer_cars)
                ;
    }
}
