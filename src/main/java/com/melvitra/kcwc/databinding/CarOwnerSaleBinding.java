/*
 * Gives typed access to the views of the car-owner sale layout and holds the
 * CarOwnerSaleViewsHolder that the layout binds to. Each static inflate or bind overload ends in
 * DataBindingUtil with the same layout resource, so callers get back the concrete subclass the
 * binding runtime creates for it. The short overloads fill in the default DataBindingComponent.
 * The overloads that take no parent pass null with attachToRoot false, so the new view is left
 * detached. The holder field is read through getHolder and written only through the abstract
 * setHolder, which the concrete class implements.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder;

public abstract class CarOwnerSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView ownerList;
    @NonNull
    public final TextView ownerCount;
    @NonNull
    public final Guideline guideline;
    @Bindable
    protected CarOwnerSaleViewsHolder holder;

    /**
     * Called by the concrete binding with views already found in the inflated hierarchy;
     * localFieldCount is the number of observable fields that subclass tracks.
     */
    protected CarOwnerSaleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView titleText, ConstraintLayout rootLayout, RecyclerView ownerList, TextView ownerCount, Guideline guideline) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.ownerList = ownerList;
        this.ownerCount = ownerCount;
        this.guideline = guideline;
    }

    public static CarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_car_owner_sale, root, attachToRoot, bindingComponent);
    }

    public static CarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarOwnerSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the caller must add the returned root view to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_car_owner_sale, null, false, bindingComponent);
    }

    public static CarOwnerSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CarOwnerSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout; the cast holds because the runtime maps the
        // layout resource to its own binding class.
        return (CarOwnerSaleBinding) bind(bindingComponent, view, R.layout.activity_car_discovey_detail_car_owner_sale);
    }

    @Nullable
    public CarOwnerSaleViewsHolder getHolder() {
        return this.holder;
    }

    public abstract void setHolder(@Nullable CarOwnerSaleViewsHolder handlers);
}
