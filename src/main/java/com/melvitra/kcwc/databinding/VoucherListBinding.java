/*
 * Declares the binding type for the fragment_road_map_voucher_list layout. It exposes the layout's
 * titleView, subtitleView and recyclerView, plus two bindable variables: a list of
 * RoadbookDetail.CouponItem and a VoucherListViewHolder. The setters are abstract and supplied by
 * a subclass, while the getters read the protected fields directly. Every static inflate or bind
 * overload passes that layout id to the binding library and casts the result, using
 * DataBindingUtil's default component when none is given.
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

import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder;

import java.util.List;

public abstract class VoucherListBinding extends ViewDataBinding {

    /**
     * items and holder stay null until the subclass setters are called, and the getters return
     * null until then.
     */
    @Bindable
    protected List<RoadbookDetail.CouponItem> items;
    @Bindable
    protected VoucherListViewHolder holder;

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public List<RoadbookDetail.CouponItem> getItems() {
        return items;
    }
    public abstract void setItems(@Nullable List<RoadbookDetail.CouponItem> items);
    @Nullable
    public VoucherListViewHolder getHolder() {
        return holder;
    }
    public abstract void setHolder(@Nullable VoucherListViewHolder holder);

    /**
     * The three views are kept in public final fields, so callers reach them directly without any
     * further lookup.
     */
    protected VoucherListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView, android.widget.TextView subtitleView
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters. The returned binding is the same either way.
     */
    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable DataBindingComponent bindingComponent) {
        return (VoucherListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list
            , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the root view gets no layout parameters from a container until it
        // is added to one.
        return (VoucherListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list
            , null, false, bindingComponent);
    }

    public static VoucherListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of this layout. The cast to VoucherListBinding assumes the binding the
     * library finds for that layout id is of this type.
     */
    public static VoucherListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (VoucherListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list);
    }
}
