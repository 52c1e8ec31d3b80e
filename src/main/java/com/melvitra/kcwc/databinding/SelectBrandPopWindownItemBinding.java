/*
 * Typed handle on select_brand_pop_windown_item: a SimpleDraweeView, a text view and an image view
 * found by id. It has no bindable variable, so callers set their content directly. Static
 * factories inflate the layout or bind an existing item view and cast the result to this type.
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

import com.melvitra.kcwc.R;

/**
 * Binding for select_brand_pop_windown_item.
 */
public abstract class SelectBrandPopWindownItemBinding extends ViewDataBinding {

    /**
     * Typed as a Drawee image view, so the subclass cast fails if the view with this id is a
     * different class.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView brandImg;

    @NonNull
    public final android.widget.TextView brandName;

    @NonNull
    public final android.widget.ImageView selectStatusImg;

    protected SelectBrandPopWindownItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView brandImg
            , android.widget.TextView brandName
            , android.widget.ImageView selectStatusImg
            ) {
        // The subclass passes a localFieldCount of 0, since nothing observable is bound.
        super(bindingComponent, root, localFieldCount);
        this.brandImg = brandImg;
        this.brandName = brandName;
        this.selectStatusImg = selectStatusImg;
    }

    @NonNull
    public static SelectBrandPopWindownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectBrandPopWindownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // For list rows, passing the parent with attachToRoot false gives the row correct layout
        // params without adding it to the parent.
        return (SelectBrandPopWindownItemBinding) DataBindingUtil.inflate(inflater, R.layout.select_brand_pop_windown_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectBrandPopWindownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectBrandPopWindownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's XML size attributes are not applied here.
        return (SelectBrandPopWindownItemBinding) DataBindingUtil.inflate(inflater, R.layout.select_brand_pop_windown_item, null, false, bindingComponent);
    }

    public static SelectBrandPopWindownItemBinding bind(@NonNull View view) {
        // Wraps an existing item view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBrandPopWindownItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectBrandPopWindownItemBinding) bind(bindingComponent, view, R.layout.select_brand_pop_windown_item);
    }
}
