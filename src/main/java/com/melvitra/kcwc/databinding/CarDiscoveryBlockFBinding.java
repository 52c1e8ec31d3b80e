/*
 * Declares the views of the exhibition ad block on the car discovery detail page and its one bound
 * variable, an ExhibitionHolder kept in cardDetail. A subclass implements setCardDetail. setHolder
 * and getHolder work on the same field as setCardDetail and getCardDetail, so a value set under
 * either name comes back from both getters. Static factories inflate or bind the
 * activity_car_discovey_detail_exhibition_ad layout.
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
 * Binding for activity_car_discovey_detail_exhibition_ad.
 */
public abstract class CarDiscoveryBlockFBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * leftLine and rightLine are ConstraintLayout Guidelines: they are anchors for constraints and
     * draw nothing themselves.
     */
    @NonNull
    public final android.support.constraint.Guideline leftLine;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView pic;

    @NonNull
    public final android.support.constraint.Guideline rightLine;

    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public final android.widget.TextView tipTitle;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Null until setCardDetail or setHolder runs. Both getters return it unchanged.
     */
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder cardDetail;

    /**
     * Each view is assigned by position, so this parameter order must match the subclass's super
     * call exactly.
     */
    protected CarDiscoveryBlockFBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView address
            , android.widget.ImageView arrow
            , android.support.constraint.ConstraintLayout rootLayout
            , android.support.constraint.Guideline leftLine
            , android.view.View divider
            , com.facebook.drawee.view.SimpleDraweeView pic
            , android.support.constraint.Guideline rightLine
            , android.widget.TextView time
            , android.widget.TextView tipTitle
            , android.widget.TextView title
            ) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.arrow = arrow;
        this.rootLayout = rootLayout;
        this.leftLine = leftLine;
        this.divider = divider;
        this.pic = pic;
        this.rightLine = rightLine;
        this.time = time;
        this.tipTitle = tipTitle;
        this.title = title;
    }

    public abstract void setCardDetail(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder cardDetail);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder getCardDetail() {
        return cardDetail;
    }

    /** Same as setCardDetail; the holders call it under this name. */
    public void setHolder(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder holder) {
        // Delegates instead of writing cardDetail directly, so whatever the subclass does on a set
        // also happens under this name.
        setCardDetail(holder);
    }

    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder getHolder() {
        // Returns the same field as getCardDetail.
        return cardDetail;
    }

    @NonNull
    public static CarDiscoveryBlockFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarDiscoveryBlockFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every inflate and bind overload targets this one layout resource, so a layout change
        // must reach each call.
        return (CarDiscoveryBlockFBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_exhibition_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarDiscoveryBlockFBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarDiscoveryBlockFBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the binding's root comes back detached.
        return (CarDiscoveryBlockFBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_exhibition_ad, null, false, bindingComponent);
    }

    public static CarDiscoveryBlockFBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CarDiscoveryBlockFBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CarDiscoveryBlockFBinding) bind(bindingComponent, view, R.layout.activity_car_discovey_detail_exhibition_ad);
    }
}
