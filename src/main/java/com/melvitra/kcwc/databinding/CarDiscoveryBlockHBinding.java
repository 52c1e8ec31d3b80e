/*
 * Abstract view binding that exposes five views of the koubei car-discovery layout as final fields
 * and holds one bindable KouBeiShowHolder variable. Callers get an instance only through the
 * static inflate or bind overloads. Each overload without a DataBindingComponent forwards the
 * library's default one, and every path resolves through DataBindingUtil with the same layout id.
 * The holder is written only through the abstract setKouBeiShowHolder, which the concrete subclass
 * implements. setHolder, getHolder and getKouBeiShowHolder all work on that one field.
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
 * Binding for activity_car_discovey_detail_koubei.
 */
public abstract class CarDiscoveryBlockHBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.support.constraint.ConstraintLayout carFriendsLayout;

    @NonNull
    public final android.widget.ImageView footerView;

    @NonNull
    public final android.widget.TextView tipText;

    @Bindable
    protected com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder kouBeiShowHolder;

    /**
     * Subclasses pass in views already found in the inflated tree; localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected CarDiscoveryBlockHBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.RecyclerView recyclerView
            , android.widget.TextView actionText
            , android.support.constraint.ConstraintLayout carFriendsLayout
            , android.widget.ImageView footerView
            , android.widget.TextView tipText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.carFriendsLayout = carFriendsLayout;
        this.footerView = footerView;
        this.tipText = tipText;
    }

    /**
     * Every outside write to kouBeiShowHolder goes through here, including calls made through
     * setHolder; null is accepted.
     */
    public abstract void setKouBeiShowHolder(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder kouBeiShowHolder);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder getKouBeiShowHolder() {
        return kouBeiShowHolder;
    }

    /** Same as setKouBeiShowHolder; the holders call it under this name. */
    public void setHolder(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder holder) {
        // Delegates rather than assigning the field, so any bookkeeping in the subclass's setter
        // also runs under this name.
        setKouBeiShowHolder(holder);
    }

    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder getHolder() {
        // Reads the same field as getKouBeiShowHolder, so it returns null until a holder has been
        // set.
        return kouBeiShowHolder;
    }

    @NonNull
    public static CarDiscoveryBlockHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component the app installed with
        // setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarDiscoveryBlockHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library returning the binding registered for this layout id. With
        // attachToRoot false, root only supplies layout params.
        return (CarDiscoveryBlockHBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_koubei, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarDiscoveryBlockHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarDiscoveryBlockHBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return (CarDiscoveryBlockHBinding) DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_koubei, null, false, bindingComponent);
    }

    public static CarDiscoveryBlockHBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CarDiscoveryBlockHBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree that is already inflated instead of inflating a new one; the view
        // should be the root of this layout.
        return (CarDiscoveryBlockHBinding) bind(bindingComponent, view, R.layout.activity_car_discovey_detail_koubei);
    }
}
