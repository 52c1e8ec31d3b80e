/*
 * Gives typed access to the order_detail layout. Its views are public final fields: a
 * RecyclerView, a MyListView, a NestedScrollView, a Button, price and state TextViews, an
 * ImageButton and a Guideline. It also holds one OrderDetailFragment variable. A subclass passes
 * the mapped views into the constructor and implements setOrderDetailFragment, and
 * getOrderDetailFragment reads the protected field that setter writes. The static inflate and bind
 * overloads resolve R.layout.order_detail through DataBindingUtil or ViewDataBinding and cast to
 * this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.OrderDetailFragment;
import com.melvitra.kcwc.view.MyListView;

public abstract class OrderDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyListView listView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView stateView;
    /**
     * A Guideline lays out nothing itself; holding a reference lets code read or move its position
     * at runtime.
     */
    @NonNull
    public final Guideline guideline;
    // variables
    @android.databinding.Bindable
    protected OrderDetailFragment fragment;

    /**
     * The eight views must be passed in the declared order; each goes unchanged into the final
     * field of the same name.
     */
    protected OrderDetailBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount,
                                 RecyclerView recyclerView, MyListView listView, NestedScrollView scrollView, Button button,
                                 TextView priceView, ImageButton closeButton, TextView stateView, Guideline guideline) {
        // Runs before any view field is assigned, so the base constructor sees none of them.
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.button = button;
        this.priceView = priceView;
        this.closeButton = closeButton;
        this.stateView = stateView;
        this.guideline = guideline;
    }

    /**
     * Returns the fragment last passed to setOrderDetailFragment, or null before any call.
     */
    @Nullable
    public OrderDetailFragment getOrderDetailFragment() {
        return fragment;
    }

    /**
     * The implementation decides whether storing the fragment triggers a rebind; null is accepted.
     */
    public abstract void setOrderDetailFragment(@Nullable OrderDetailFragment Fragment);

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the hierarchy is added to root; with false root only supplies
        // layout parameters.
        return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller must attach getRoot() before the views are shown.
        return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail, null, false, bindingComponent);
    }

    public static OrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding already registered on this root or creates one; the cast assumes the
        // view was inflated from order_detail.
        return (OrderDetailBinding)bind(bindingComponent, view, R.layout.order_detail);
    }
}
