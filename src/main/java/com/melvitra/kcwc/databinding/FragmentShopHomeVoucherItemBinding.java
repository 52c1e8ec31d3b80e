/*
 * Describes the voucher item layout as four typed views (cover image, description, name and value)
 * and a VoucherItemViewHolder2 variable. Its static inflate methods build the layout through
 * DataBindingUtil.inflate, and its bind methods attach to a view that already contains it. Calls
 * that leave out a component fall back to DataBindingUtil.getDefaultComponent().
 * FragmentShopHomeVoucherItemBindingImpl supplies the setter and passes the mapped views to the
 * protected constructor.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2;

/**
 * DataBinder for com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2
 */
public abstract class FragmentShopHomeVoucherItemBinding extends ViewDataBinding {

    /**
     * cover is a Fresco SimpleDraweeView, so images are loaded into it through Fresco rather than
     * set as a plain bitmap.
     */
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView value;
    /**
     * Null until setViewHolder runs; read back through getViewHolder.
     */
    @Bindable
    protected VoucherItemViewHolder2 viewHolder;

    /**
     * The subclass decides the localFieldCount and which mapped view lands in each parameter; the
     * fields are final, so they cannot be swapped later.
     */
    protected FragmentShopHomeVoucherItemBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, SimpleDraweeView cover, TextView description,
            TextView name, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.description = description;
        this.name = name;
        this.value = value;
    }

    /**
     * Left abstract so the implementing binding chooses how storing the holder affects pending
     * bindings.
     */
    public abstract void setViewHolder(@Nullable VoucherItemViewHolder2 viewHolder);

    @Nullable
    public VoucherItemViewHolder2 getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static FragmentShopHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller receives an unattached root view.
        return DataBindingUtil.<FragmentShopHomeVoucherItemBinding>inflate(inflater, R.layout.fragment_shop_home_voucher_item, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShopHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the parent and attach flag as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // If root is non-null its layout params apply; attachToRoot true also inserts the view
        // into it.
        return DataBindingUtil.<FragmentShopHomeVoucherItemBinding>inflate(inflater, R.layout.fragment_shop_home_voucher_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopHomeVoucherItemBinding bind(@NonNull View view) {
        // Shortcut that uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopHomeVoucherItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the voucher item layout.
        return (FragmentShopHomeVoucherItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_voucher_item);
    }
}
