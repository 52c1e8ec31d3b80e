/*
 * Gives typed access to the item_key_org layout: it keeps a title view and an info view in final
 * fields and holds a ListBean reference. Its static factories inflate or bind that layout through
 * DataBindingUtil. ItemKeyOrgBindingImpl finds the views and implements setItem, and getItem
 * returns the stored value, which may be null.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.model.KeyDistributionModel;

abstract public class ItemKeyOrgBinding extends android.databinding.ViewDataBinding {

   @NonNull
   public final TextView itemOrgInfo;

   @NonNull
   public final TextView itemOrgTitle;

/**
 * Holds the value last passed to setItem; it is null until then.
 */
@android.databinding.Bindable protected KeyDistributionModel.ListBean mItem;

/**
 * The subclass locates both views and passes them in; each field is assigned once.
 */
protected ItemKeyOrgBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, TextView itemOrgInfo
, TextView itemOrgTitle
) {
super(bindingComponent, root_, localFieldCount);
 this.itemOrgInfo = itemOrgInfo;
 this.itemOrgTitle = itemOrgTitle;
}
/**
 * The subclass decides how a new value reaches the views.
 */
public abstract void setItem(@Nullable KeyDistributionModel.ListBean Item);

@Nullable
public KeyDistributionModel.ListBean getItem() {
return mItem;
}

    @NonNull
    public static ItemKeyOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeyOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
        return (ItemKeyOrgBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_org, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKeyOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeyOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching the view.
        return (ItemKeyOrgBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_org, null, false, bindingComponent);
    }
    public static ItemKeyOrgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeyOrgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_key_org, creating the binding for that layout
        // id.
        return (ItemKeyOrgBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_key_org);
    }

}
