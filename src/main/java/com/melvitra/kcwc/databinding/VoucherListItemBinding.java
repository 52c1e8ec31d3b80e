/*
 * Declares the binding type for one row of the voucher list, the
 * fragment_road_map_voucher_list_item layout. It exposes the row's six views (title, icon, name,
 * photo as a SimpleDraweeView, address and price) as public final fields. It also holds two
 * bindable variables: the RoadbookDetail.CouponItem shown and the VoucherListItemViewHolder that
 * handles the row. Getters read the protected fields and the setters are abstract. Every inflate
 * and bind overload goes through the binding library with this one layout id and casts the result,
 * using DataBindingUtil's default component when none is passed.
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

import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder;

public abstract class VoucherListItemBinding extends ViewDataBinding {

    /**
     * Both fields start null, so getItem and getViewHolder return null until the setters run.
     */
    @Bindable
    protected RoadbookDetail.CouponItem item;
    @Bindable
    protected VoucherListViewHolder.VoucherListItemViewHolder viewHolder;

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView nameView;
    /**
     * This is a Fresco SimpleDraweeView rather than a plain ImageView, so images are set on it
     * through that library's API.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView;
    @NonNull
    public final android.widget.TextView addressView;
    @NonNull
    public final android.widget.TextView priceView;

    @Nullable
    public RoadbookDetail.CouponItem getItem() {
        return item;
    }
    public abstract void setItem(@Nullable RoadbookDetail.CouponItem item);
    @Nullable
    public VoucherListViewHolder.VoucherListItemViewHolder getViewHolder() {
        return viewHolder;
    }
    public abstract void setViewHolder(@Nullable VoucherListViewHolder.VoucherListItemViewHolder viewHolder);

    /**
     * Subclasses must hand over the views in this fixed order. Swapping two of the four TextView
     * arguments would still compile but would put views in the wrong fields.
     */
    protected VoucherListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView, android.widget.ImageView iconView
        , android.widget.TextView nameView, com.facebook.drawee.view.SimpleDraweeView photoView
        , android.widget.TextView addressView, android.widget.TextView priceView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.photoView = photoView;
        this.addressView = addressView;
        this.priceView = priceView;
    }

    @NonNull
    public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is returned
     * without a parent.
     */
    @NonNull
    public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable DataBindingComponent bindingComponent) {
        return (VoucherListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list_item
            , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return (VoucherListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list_item
            , null, false, bindingComponent);
    }

    public static VoucherListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view is the root of an inflated row of this layout.
     */
    public static VoucherListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (VoucherListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_voucher_list_item);
    }
}
