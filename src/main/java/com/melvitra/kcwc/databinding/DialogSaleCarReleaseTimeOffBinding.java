/*
 * Binds dialog_sale_car_release_time_off and exposes a close image, a RecyclerView and a title
 * text view as final fields, assigned once in the constructor. Inflate overloads create the layout
 * through DataBindingUtil, and bind overloads wrap an already inflated view. Each overload casts
 * to this type, and those without a component fall back to the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class DialogSaleCarReleaseTimeOffBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIv;

    /**
     * The binding sets neither an adapter nor a layout manager on this RecyclerView, so callers
     * must supply both before it shows items.
     */
    @NonNull
    public final RecyclerView dialogTimeOffLv;

    @NonNull
    public final TextView dialogTimeOffTitle;

    /**
     * The parameters run close, list, title; the subclass fills them from slots 1, 3 and 2.
     */
    protected DialogSaleCarReleaseTimeOffBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeIv, RecyclerView dialogTimeOffLv, TextView dialogTimeOffTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.dialogTimeOffLv = dialogTimeOffLv;
        this.dialogTimeOffTitle = dialogTimeOffTitle;
    }

    @NonNull
    public static DialogSaleCarReleaseTimeOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSaleCarReleaseTimeOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogSaleCarReleaseTimeOffBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sale_car_release_time_off, parent, attachToParent, component);
    }

    @NonNull
    public static DialogSaleCarReleaseTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSaleCarReleaseTimeOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (DialogSaleCarReleaseTimeOffBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sale_car_release_time_off, null, false, component);
    }

    public static DialogSaleCarReleaseTimeOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library build the binding class registered for this layout.
     */
    public static DialogSaleCarReleaseTimeOffBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogSaleCarReleaseTimeOffBinding)bind(component, view, R.layout.dialog_sale_car_release_time_off);
    }
}
