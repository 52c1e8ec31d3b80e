/*
 * Typed handle on listitem_roaddetail_near: two image views and three text views found by id, plus
 * a nullable RoadbookNearViewHolder variable. Static factories inflate or bind the layout and cast
 * the result to this type. setHolder is left to subclasses, and getHolder only returns the stored
 * field. RoadDetailNearBindingImpl's binding pass writes nothing from the holder into the five
 * views, so whoever holds the binding must fill them.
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
 * Binding for listitem_roaddetail_near.
 */
public abstract class RoadDetailNearBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the view with the same id and never
     * reassigned.
     */
    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView daysText;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView infoText;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetaiNearBookItemView.RoadbookNearViewHolder holder;

    protected RoadDetailNearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView coverImage
            , android.widget.TextView daysText
            , android.widget.ImageView iconImage
            , android.widget.TextView infoText
            , android.widget.TextView titleText
            ) {
        // The subclass passes a localFieldCount of 0, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.daysText = daysText;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind. Null is allowed.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetaiNearBookItemView.RoadbookNearViewHolder holder);

    @Nullable
    public com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetaiNearBookItemView.RoadbookNearViewHolder getHolder() {
        return holder;
    }

    @NonNull
    public static RoadDetailNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadDetailNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only lends
        // its layout params.
        return (RoadDetailNearBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_roaddetail_near, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoadDetailNearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadDetailNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML size attributes are not applied yet.
        return (RoadDetailNearBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_roaddetail_near, null, false, bindingComponent);
    }

    public static RoadDetailNearBinding bind(@NonNull View view) {
        // Wraps an already inflated item view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoadDetailNearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoadDetailNearBinding) bind(bindingComponent, view, R.layout.listitem_roaddetail_near);
    }
}
