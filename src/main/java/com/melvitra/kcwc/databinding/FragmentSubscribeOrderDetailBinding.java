/*
 * Gives the subscribe order detail layout a typed handle: plain view references, two nested
 * bindings for included layouts, and a bindable SubscribeOrderDetailsFragment. The constructor
 * stores each argument and registers both nested bindings as contained in this one. All inflate
 * and bind overloads resolve through R.layout.fragment_subscribe_order_detail, and storing the
 * fragment is left to the abstract setFragment.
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
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;

/**
 * Abstract: rebinding and the fragment setter come from a subclass.
 */
public abstract class FragmentSubscribeOrderDetailBinding extends ViewDataBinding {
    
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView orderTitle;
    @NonNull
    public final TextView orderStatus;
    /**
     * orderInfo and orderActions hold bindings of included layouts rather than views, so their
     * views are reached through those bindings.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding orderInfo;
    @NonNull
    public final TitlebarImageLeftBinding orderActions;
    @NonNull
    public final TextView orderPrice;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final TextView submit;
    
    /**
     * Null until setFragment stores a fragment; getFragment returns it unchanged.
     */
    @Bindable
    protected SubscribeOrderDetailsFragment mFragment;
    
    /**
     * Each argument is stored in the field of the same name, and rootLayout is exposed as a public
     * ConstraintLayout field.
     */
    protected FragmentSubscribeOrderDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , TextView orderTitle
        , TextView orderStatus
        , LayoutEmptydataExhibitonBinding orderInfo
        , TitlebarImageLeftBinding orderActions
        , TextView orderPrice
        , ConstraintLayout rootLayout
        , RecyclerView orderList
        , TextView submit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.orderTitle = orderTitle;
        this.orderStatus = orderStatus;
        this.orderInfo = orderInfo;
        // setContainedBinding marks orderInfo as nested in this binding, so its rebind requests
        // are passed up to this one; orderActions is registered the same way just below.
        this.setContainedBinding(this.orderInfo);
        this.orderActions = orderActions;
        this.setContainedBinding(this.orderActions);
        this.orderPrice = orderPrice;
        this.rootLayout = rootLayout;
        this.orderList = orderList;
        this.submit = submit;
    }
    
    public abstract void setFragment(@Nullable SubscribeOrderDetailsFragment Fragment);
    
    @Nullable
    public SubscribeOrderDetailsFragment getFragment() {
        return mFragment;
    }
    
    @NonNull
    public static FragmentSubscribeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSubscribeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout params.
        return (FragmentSubscribeOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_order_detail, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentSubscribeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    
    @NonNull
    public static FragmentSubscribeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, so the result is detached and has no parent layout params.
        return (FragmentSubscribeOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_order_detail, null, false, bindingComponent);
    }
    
    public static FragmentSubscribeOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSubscribeOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_subscribe_order_detail.
        return (FragmentSubscribeOrderDetailBinding)bind(bindingComponent, view, R.layout.fragment_subscribe_order_detail);
    }
}
