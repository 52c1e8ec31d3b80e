/*
 * Gives typed access to the item_key_auto_org layout: it keeps three of its views in final fields
 * and holds one org-info model reference, and its static factories build an instance by inflating
 * or binding that layout through DataBindingUtil. ItemKeyAutoOrgBindingImpl finds the views,
 * stores the model in setOrgInfo and later copies its values into the views. getOrgInfo returns
 * whatever setOrgInfo last stored, which may be null.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.model.KeyAutoDistributionStatusModel;

abstract public class ItemKeyAutoOrgBinding extends android.databinding.ViewDataBinding {

   @NonNull
   public final LinearLayout itemDelete;

   @NonNull
   public final TextView itemDeleteTv;

   @NonNull
   public final LinearLayout itemRoot;

/**
 * Holds the value last passed to setOrgInfo. It is null until a model is set, and the subclass
 * reads it when it refreshes the views.
 */
@android.databinding.Bindable protected KeyAutoDistributionStatusModel.OrgInfoBean mOrgInfo;

/**
 * The views arrive already located by the subclass, and each is assigned exactly once.
 * localFieldCount is the number of observable fields the base class watches; the subclass passes
 * zero.
 */
protected ItemKeyAutoOrgBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, LinearLayout itemDelete
, TextView itemDeleteTv
, LinearLayout itemRoot
) {
super(bindingComponent, root_, localFieldCount);
 this.itemDelete = itemDelete;
 this.itemDeleteTv = itemDeleteTv;
 this.itemRoot = itemRoot;
}
/**
 * The subclass stores the value, marks it dirty and requests a rebind, so the views change on a
 * later pass, not during this call.
 */
public abstract void setOrgInfo(@Nullable KeyAutoDistributionStatusModel.OrgInfoBean orgInfo);

@Nullable
public KeyAutoDistributionStatusModel.OrgInfoBean getOrgInfo() {
return mOrgInfo;
}

    @NonNull
    public static ItemKeyAutoOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, then takes the four-argument path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeyAutoOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
        // When attachToRoot is false, root only supplies layout params.
        return (ItemKeyAutoOrgBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_auto_org, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKeyAutoOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeyAutoOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view is detached and has no parent layout
        // params.
        return (ItemKeyAutoOrgBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_auto_org, null, false, bindingComponent);
    }
    public static ItemKeyAutoOrgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeyAutoOrgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout; the layout id tells the base
        // class which binding to create.
        return (ItemKeyAutoOrgBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_key_auto_org);
    }

}
