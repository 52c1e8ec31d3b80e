/*
 * Declares the typed view fields and the bindable view holder for the fragment_rec_sale_item
 * layout. It also provides static factories that inflate or bind that layout. Every factory ends
 * in DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_rec_sale_item and casts the
 * result. Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * RecSaleItemBindingImpl supplies the views to the constructor and implements setViewHolder.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale.RecSaleItemViewHolder;

public abstract class RecSaleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView askIcon;
    @NonNull
    public final TextView desText;
    @NonNull
    public final TextView nameText;
    /**
     * This is the binding of the included user head layout, not a plain view; its own views are
     * reached through it.
     */
    @NonNull
    public final UserHeadIconBinding userHeadIcon;
    @Bindable
    protected RecSaleItemViewHolder viewHolder;
    protected RecSaleItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView askIcon, TextView desText, TextView nameText, UserHeadIconBinding userHeadIcon) {
        super(bindingComponent, root, localFieldCount);
        this.askIcon = askIcon;
        this.desText = desText;
        this.nameText = nameText;
        this.userHeadIcon = userHeadIcon;
        // Makes this binding the containing binding of userHeadIcon, so rebind requests from the
        // child go through this one.
        setContainedBinding(this.userHeadIcon);

    }

    public abstract void setViewHolder(@Nullable RecSaleItemViewHolder ViewHolder);

    @Nullable
    public RecSaleItemViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static RecSaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecSaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecSaleItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rec_sale_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecSaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
        // params and is not added to any view group.
        return (RecSaleItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rec_sale_item, null, false, bindingComponent);
    }
    public static RecSaleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecSaleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated fragment_rec_sale_item layout.
        return (RecSaleItemBinding)bind(bindingComponent, view, R.layout.fragment_rec_sale_item);
    }
}
