/*
 * Exposes the views of the activity_car_discovey_detail_config layout as public final fields. It
 * also holds one bindable CarConfigViewsHolder variable, and a concrete subclass supplies
 * setViews. Callers get an instance from the inflate overloads, which all call
 * DataBindingUtil.inflate with that layout, or from bind on a view that already has it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Each result is cast to this
 * type, which throws ClassCastException if the layout maps to another binding class.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.view.FlowLayout;

public abstract class CarDiscoveryDetailConfigBinding extends ViewDataBinding {
    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores each view.
     * The subclass must pass the views in exactly this order. Several arguments share a type, such
     * as the three TextViews, so swapping two of them still compiles and only points the fields at
     * the wrong views.
     */
    protected CarDiscoveryDetailConfigBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, ConstraintLayout constraintLayout, FlowLayout flowLayout, com.facebook.drawee.view.SimpleDraweeView coverView, Guideline guideline, TextView labelView, TextView valueView, TextView unitView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.constraintLayout = constraintLayout;
        this.flowLayout = flowLayout;
        this.coverView = coverView;
        this.guideline = guideline;
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView = unitView;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    /**
     * Backing field for the views variable, returned as is by getViews. It stays null until
     * something assigns it.
     */
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.detail.view.CarConfigViewsHolder mViews;

    /**
     * Left abstract so the concrete binding decides what storing a holder triggers. The parameter
     * may be null.
     */
    public abstract void setViews(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.CarConfigViewsHolder views);
    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.CarConfigViewsHolder getViews() {
        return mViews;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true. The cast
     * assumes the layout is bound to this class.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_config, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned view is detached and
     * gets no layout params from a container.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_config, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one. The cast fails
     * if the layout belongs to another binding type.
     */
    public static com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_config);
    }

}
