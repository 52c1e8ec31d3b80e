/*
 * Declares the binding for the fragment_subscribe_sell_man_side layout and holds its RecyclerView,
 * BGARefreshLayout, header, back icon, empty-state text and root ConstraintLayout. It also holds a
 * nested LayoutEmptydataExhibitonBinding used as the loading view and a bindable
 * SalesmanSideFragment. Every inflate and bind overload funnels into DataBindingUtil or
 * ViewDataBinding.bind with this one layout id, falls back to the default binding component, and
 * casts to this type. Values are applied by a subclass through setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment;

public abstract class SalesmanSideFragmentBinding extends ViewDataBinding {

    /**
     * The fragment exposed to the layout's expressions; it stays null until a subclass's
     * setFragment stores it, and getFragment simply returns it.
     */
    @android.databinding.Bindable
    protected SalesmanSideFragment fragment;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LayoutEmptydataExhibitonBinding loadingView;

    @NonNull
    public final BGARefreshLayout refreshLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Each view is stored exactly once, in the order the parameters are declared; the fields are
     * final, so a view cannot be swapped later.
     */
    protected SalesmanSideFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                          int localFieldCount, RecyclerView recyclerView, TextView emptyText, LayoutEmptydataExhibitonBinding loadingView, BGARefreshLayout refreshLayout, TextView headerText, ImageView backIcon, android.support.constraint.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.loadingView = loadingView;
        // Linking the loading view's binding as contained makes its rebind requests go through
        // this binding rather than being scheduled separately.
        setContainedBinding(this.loadingView);
        this.refreshLayout = refreshLayout;
        this.headerText = headerText;
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * Left to the subclass, which must store the value in the fragment field for getFragment to
     * see it.
     */
    public abstract void setFragment(@Nullable SalesmanSideFragment fragment);

    @Nullable
    public SalesmanSideFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static SalesmanSideFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes through to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesmanSideFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SalesmanSideFragmentBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_sell_man_side, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SalesmanSideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesmanSideFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root to a view hierarchy
        // itself.
        return (SalesmanSideFragmentBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_sell_man_side, null, false, bindingComponent);
    }

    public static SalesmanSideFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SalesmanSideFragmentBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from this layout; the cast throws ClassCastException if
        // the binding found for it is not this type.
        return (SalesmanSideFragmentBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_sell_man_side);
    }
}
