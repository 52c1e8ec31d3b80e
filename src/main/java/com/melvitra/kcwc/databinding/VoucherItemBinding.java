/*
 * Declares typed handles to the views of a voucher list item, among them a SimpleDraweeView cover,
 * name, value and residue texts, location views and hashslinger views including a RecyclerView. It
 * also holds a bindable VoucherItemViewHolder. Static factories inflate or bind
 * fragment_car_discovery_discounts_buy_voucher_item, using DataBindingUtil's default component
 * when none is passed, and cast the result to this type. The constructor sets each final view
 * field once, so a subclass must resolve all ten views before calling it. The holder setter is
 * abstract for that subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder;

public abstract class VoucherItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    @NonNull
    public final android.widget.TextView hashslingerCount;
    @NonNull
    public final android.support.v7.widget.RecyclerView hashslingerIcons;
    @NonNull
    public final android.view.View helpView;
    @NonNull
    public final android.widget.ImageView locationIcon;
    @NonNull
    public final android.widget.TextView locationTip;
    @NonNull
    public final android.widget.LinearLayout lotteryValueLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView residue;
    @NonNull
    public final android.widget.TextView value;
    /**
     * getVoucherItem returns this unchanged; it is null until a subclass setter stores a holder.
     */
    @android.databinding.Bindable
    protected VoucherItemViewHolder voucherItem;

    /**
     * Parameters follow the field order, cover first and value last, and a subclass must pass its
     * views in that order.
     */
    protected VoucherItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView cover, android.widget.TextView hashslingerCount
        , android.support.v7.widget.RecyclerView hashslingerIcons, android.view.View helpView
        , android.widget.ImageView locationIcon, android.widget.TextView locationTip
        , android.widget.LinearLayout lotteryValueLayout, android.widget.TextView name
        , android.widget.TextView residue, android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.hashslingerCount = hashslingerCount;
        this.hashslingerIcons = hashslingerIcons;
        this.helpView = helpView;
        this.locationIcon = locationIcon;
        this.locationTip = locationTip;
        this.lotteryValueLayout = lotteryValueLayout;
        this.name = name;
        this.residue = residue;
        this.value = value;
    }
    public abstract void setVoucherItem(@Nullable VoucherItemViewHolder voucherItem);

    @Nullable
    public VoucherItemViewHolder getVoucherItem() {
        return voucherItem;
    }

    @NonNull
    public static VoucherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VoucherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the layout id must be the voucher item layout for
        // the cast to hold.
        return (VoucherItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_buy_voucher_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VoucherItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VoucherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller adds the returned root to a container.
        return (VoucherItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_buy_voucher_item, null, false, bindingComponent);
    }
    public static VoucherItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view instead of inflating. The cast assumes it came from the voucher item
     * layout.
     */
    public static VoucherItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (VoucherItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_buy_voucher_item);
    }
}
