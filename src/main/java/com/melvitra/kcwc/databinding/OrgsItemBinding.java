/*
 * Declares the public view fields, the bindable OrgItemViewHolder and the inflate and bind entry
 * points for the organisation item layout, which the limit-discount header layout also embeds. A
 * concrete subclass supplies setOrgItemHolder and wires the clicks; this class only stores the
 * view references it is given and exposes the holder through a getter. Every inflate overload
 * resolves to DataBindingUtil.inflate with fragment_limit_discount_details_orgs_item, and the
 * default component is used when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgItemViewHolder;

public abstract class OrgsItemBinding extends ViewDataBinding {

    /**
     * The holder that OrgsItemBindingImpl calls on each click; it stays null until set, and with a
     * null holder clicks do nothing.
     */
    @android.databinding.Bindable
    protected OrgItemViewHolder mOrgItemHolder;

    // views
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected OrgsItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView locationIcon
        , TextView distanceText
        , TextView addressText
        , TextView nameText
        , ImageView arrowIcon
        , View divider
        , ConstraintLayout root
    ) {
        // The constructor does no view lookups of its own; each field keeps exactly the reference
        // the subclass passes, and the root argument becomes rootLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.locationIcon = locationIcon;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.nameText = nameText;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.rootLayout = root;
    }
    //getters and abstract setters
    @Nullable
    public OrgItemViewHolder getOrgItemHolder() {
        return mOrgItemHolder;
    }

    /**
     * OrgsItemBindingImpl implements this by storing the holder, raising a dirty bit, notifying
     * observers and requesting a rebind.
     */
    public abstract void setOrgItemHolder(@Nullable OrgItemViewHolder OrgItemHolder);

    @NonNull
    public static OrgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OrgsItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_orgs_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrgsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the item root is attached nowhere until the caller adds it.
        return (OrgsItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_orgs_item,
                null, false, bindingComponent);
    }

    public static OrgsItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrgsItemBinding bind(@NonNull View view,
                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the organisation item layout.
        return (OrgsItemBinding) bind(bindingComponent, view, R.layout.fragment_limit_discount_details_orgs_item);
    }
}
