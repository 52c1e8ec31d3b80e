/*
 * Abstract binding for the new_car_release_item_2 layout. It holds twelve public view references
 * (TextViews, SimpleDraweeView images and a Guideline) plus a bindable NewCarItemViewHolder. The
 * inflate overloads all end in DataBindingUtil.inflate with that layout, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component use DataBindingUtil's
 * default. Subclasses supply setItem and decide what a new item does to the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.car.view.NewCarItemViewHolder;

public abstract class NewCarReleaseItemBinding extends ViewDataBinding {

    @NonNull
    public static NewCarReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view, and it also receives the view when
        // attachToRoot is true.
        return DataBindingUtil.<NewCarReleaseItemBinding>inflate(inflater, R.layout.new_car_release_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewCarReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewCarReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewCarReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view is detached and has no parent layout params.
        return DataBindingUtil.<NewCarReleaseItemBinding>inflate(inflater, R.layout.new_car_release_item_2, null, false, bindingComponent);
    }
    public static NewCarReleaseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewCarReleaseItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class choose the binding for the view, and the cast expects
        // that binding to be a NewCarReleaseItemBinding.
        return (NewCarReleaseItemBinding)bind(bindingComponent, view, R.layout.new_car_release_item_2);
    }

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView contentName;

    /**
     * In NewCarReleaseDetailBinding, coverImage0 to coverImage2 come from cover_three_0 to
     * cover_three_2 (slots 6 to 8).
     */
    @NonNull
    public final SimpleDraweeView coverImage0;

    @NonNull
    public final SimpleDraweeView coverImage1;

    @NonNull
    public final SimpleDraweeView coverImage2;

    @NonNull
    public final TextView guestText;

    @NonNull
    public final TextView guidePriceContent;

    @NonNull
    public final TextView guidePriceTitle;

    /**
     * A Guideline only positions other views, and nothing in these bindings writes to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView hallName;

    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final TextView publishTime;

    @Bindable
    protected NewCarItemViewHolder item;

    /**
     * Each view is stored as given. The subclass casts them out of its bindings array, so a type
     * mismatch fails there rather than here.
     */
    protected NewCarReleaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView brandName, TextView contentName, SimpleDraweeView coverImage0, SimpleDraweeView coverImage1, SimpleDraweeView coverImage2, TextView guestText, TextView guidePriceContent, TextView guidePriceTitle, Guideline guideline, TextView hallName, SimpleDraweeView icon, TextView publishTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandName = brandName;
        this.contentName = contentName;
        this.coverImage0 = coverImage0;
        this.coverImage1 = coverImage1;
        this.coverImage2 = coverImage2;
        this.guestText = guestText;
        this.guidePriceContent = guidePriceContent;
        this.guidePriceTitle = guidePriceTitle;
        this.guideline = guideline;
        this.hallName = hallName;
        this.icon = icon;
        this.publishTime = publishTime;
    }
    /**
     * Each subclass decides whether a new item marks bindings dirty; NewCarReleaseDetailBinding
     * only stores it.
     */
    public abstract void setItem(@Nullable NewCarItemViewHolder item);

    @Nullable
    public NewCarItemViewHolder getItem() {
        return item;
    }
}
