/*
 * Gives typed access to the item_key_settings layout through two final view fields: a text view
 * and an image view. It has no model variable. Its static factories inflate or bind the layout
 * through DataBindingUtil, and ItemKeySettingsBindingImpl finds the views.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

abstract public class ItemKeySettingsBinding extends android.databinding.ViewDataBinding {

   @NonNull
   public final TextView keyHand;

   @NonNull
   public final ImageView keySelected;

/**
 * The subclass passes in the text view and image view it found. localFieldCount is the number of
 * observable fields watched, and the subclass passes zero.
 */
protected ItemKeySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, TextView keyHand
, ImageView keySelected
) {
super(bindingComponent, root_, localFieldCount);
 this.keyHand = keyHand;
 this.keySelected = keySelected;
}
    @NonNull
    public static ItemKeySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to
        // item_key_settings. When attachToRoot is false, root only supplies layout params.
        return (ItemKeySettingsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKeySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKeySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and false, so the root view is detached and has no parent layout
        // params.
        return (ItemKeySettingsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_key_settings, null, false, bindingComponent);
    }
    public static ItemKeySettingsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeySettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding for a view already inflated from item_key_settings.
        return (ItemKeySettingsBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_key_settings);
    }

}
