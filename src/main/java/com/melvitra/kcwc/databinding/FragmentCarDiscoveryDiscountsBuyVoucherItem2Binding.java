/*
 * Declares the typed handle for the second voucher list item layout: eight view fields, one
 * bindable voucher item, and static inflate and bind entry points. The constructor only stores the
 * views it is given, and the concrete subclass decides which mapped slot feeds each one. Every
 * inflate overload ends in DataBindingUtil.inflate with the
 * fragment_car_discovery_discounts_buy_voucher_item2 layout. Both bind overloads cast the result
 * of ViewDataBinding.bind back to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2;

public abstract class FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding extends ViewDataBinding {

    /**
     * This is read by the subclass's click callback and is null until setVoucherItem runs.
     */
    @android.databinding.Bindable
    protected VoucherItemViewHolder2 mVoucherItem;
    @NonNull
    public final SimpleDraweeView cover;
    /**
     * The subclass fills this from the view with id des.
     */
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView distance;
    /**
     * This is a plain View, not a TextView, and is mapped from id help_view.
     */
    @NonNull
    public final View helpView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView residue;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView yuanJia;

    protected FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView cover, TextView description, TextView distance, View helpView, TextView name, TextView residue, TextView value, TextView yuanJia) {
        // The subclass passes 0 here, because no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.description = description;
        this.distance = distance;
        this.helpView = helpView;
        this.name = name;
        this.residue = residue;
        this.value = value;
        this.yuanJia = yuanJia;
    }

    /**
     * The subclass stores the item, sets a dirty bit and requests a rebind.
     */
    public abstract void setVoucherItem(@Nullable VoucherItemViewHolder2 VoucherItem);

    @Nullable
    public VoucherItemViewHolder2 getVoucherItem() {
        return mVoucherItem;
    }

    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params.
        return (FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_buy_voucher_item2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The item is inflated with no parent view.
        return (FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_buy_voucher_item2, null, false, bindingComponent);
    }
    
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding bind(@NonNull View view) {
        // This binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from the
        // fragment_car_discovery_discounts_buy_voucher_item2 layout.
        return (FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding)bind(bindingComponent, view, R.layout.fragment_car_discovery_discounts_buy_voucher_item2);
    }
}
