/*
 * Describes the org-car header layout: a cover image, name and description, plus three tappable
 * text views (plus, minus and check buttons), with a ShopOrgHeadViewHolder as its variable. The
 * static inflate methods build the layout through DataBindingUtil.inflate, and bind wraps an
 * existing view of it. Both fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given. FragmentShopOrgcarHeadBindingImpl passes the mapped views in and wires the three
 * buttons to the holder.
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
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;

/**
 * DataBinder for com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder
 */
public abstract class FragmentShopOrgcarHeadBinding extends ViewDataBinding {

    /**
     * All six views are final and available immediately after inflate or bind.
     */
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView description;
    /**
     * The three button fields are the views that receive click listeners in the implementing
     * binding.
     */
    @NonNull
    public final TextView plusButton;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView minusButton;
    @NonNull
    public final TextView checkButton;
    /**
     * Read at click time by the implementing binding, so clicks before a holder is set do nothing.
     */
    @Bindable
    protected ShopOrgHeadViewHolder viewHolder;

    /**
     * The six view parameters arrive from the subclass in the order it casts them from its slots.
     */
    protected FragmentShopOrgcarHeadBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, SimpleDraweeView cover, TextView description,
            TextView plusButton, TextView name, TextView minusButton, TextView checkButton) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.description = description;
        this.plusButton = plusButton;
        this.name = name;
        this.minusButton = minusButton;
        this.checkButton = checkButton;
    }

    /**
     * The implementation also marks the binding dirty and notifies observers of the change.
     */
    public abstract void setViewHolder(@Nullable ShopOrgHeadViewHolder viewHolder);

    @Nullable
    public ShopOrgHeadViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static FragmentShopOrgcarHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container.
        return DataBindingUtil.<FragmentShopOrgcarHeadBinding>inflate(inflater, R.layout.fragment_shop_orgcar_head, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShopOrgcarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopOrgcarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A given root supplies layout params; attachToRoot true also adds the view to it.
        return DataBindingUtil.<FragmentShopOrgcarHeadBinding>inflate(inflater, R.layout.fragment_shop_orgcar_head, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopOrgcarHeadBinding bind(@NonNull View view) {
        // Shortcut with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopOrgcarHeadBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from the fragment_shop_orgcar_head layout.
        return (FragmentShopOrgcarHeadBinding)bind(bindingComponent, view, R.layout.fragment_shop_orgcar_head);
    }
}
