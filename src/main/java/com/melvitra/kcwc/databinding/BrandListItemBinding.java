/*
 * Declares typed fields for the four views of brand_list_item3, plus static helpers that either
 * inflate that layout or bind a view already inflated from it. Each helper without a
 * DataBindingComponent supplies DataBindingUtil's default component and delegates to the overload
 * that takes one. Every path therefore ends in a DataBindingUtil or ViewDataBinding call keyed by
 * the same layout id.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BrandListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandName;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView img;
    @NonNull
    public final ImageView selectStatusImg;
    /**
     * Subclasses must pass the views in this order; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected BrandListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView brandName
        , ConstraintLayout container
        , com.facebook.drawee.view.SimpleDraweeView img
        , ImageView selectStatusImg
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandName = brandName;
        this.container = container;
        this.img = img;
        this.selectStatusImg = selectStatusImg;
    }

    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container itself.
        return DataBindingUtil.<BrandListItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.brand_list_item3, null, false, bindingComponent);
    }
    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return DataBindingUtil.<BrandListItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.brand_list_item3, root, attachToRoot, bindingComponent);
    }
    public static BrandListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BrandListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from brand_list_item3; the cast assumes the view came from
        // that layout.
        return (BrandListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.brand_list_item3);
    }
}
