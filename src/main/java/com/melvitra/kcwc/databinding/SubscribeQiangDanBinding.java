/*
 * Typed handle on fragment_subscribe_qiang_dan, exposing a RecyclerView, a count text view and the
 * binding of an included empty-data layout. It also holds a bindable QiangDanFragment that the
 * concrete subclass sets through setFragment. The constructor registers the included binding as
 * contained, so it is driven from this one. The static inflate and bind overloads all go through
 * DataBindingUtil with this layout's id, adding the default DataBindingComponent where none is
 * passed.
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
 * Binding for fragment_subscribe_qiang_dan.
 */
public abstract class SubscribeQiangDanBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView carList;

    @NonNull
    public final android.widget.TextView count;

    /**
     * Binding of the included empty-data layout, not a plain view. Its own fields give access to
     * the views inside that include.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyData;

    /**
     * Stored only through setFragment, so rebinding and notification track each change. It is null
     * until set.
     */
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment fragment;

    protected SubscribeQiangDanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.RecyclerView carList
            , android.widget.TextView count
            , LayoutEmptydataExhibitonBinding emptyData
            ) {
        super(bindingComponent, root, localFieldCount);
        this.carList = carList;
        this.count = count;
        this.emptyData = emptyData;
        // Registering the include as a contained binding makes this binding's rebinding also run
        // the included one's pending bindings, instead of leaving it to schedule its own.
        setContainedBinding(this.emptyData);
    }

    /**
     * Implementations must store the fragment and request a rebind so bound expressions see the
     * new value.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment fragment);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment getFragment() {
        // Returns the fragment last set, or null if setFragment has not been called.
        return fragment;
    }

    @NonNull
    public static SubscribeQiangDanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeQiangDanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is the binding registered for R.layout.fragment_subscribe_qiang_dan, which is
        // why casting it to this type is valid.
        return (SubscribeQiangDanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qiang_dan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeQiangDanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeQiangDanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is detached and carries no container layout params.
        return (SubscribeQiangDanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qiang_dan, null, false, bindingComponent);
    }

    public static SubscribeQiangDanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeQiangDanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from this layout so that the list, the count view and the include can
        // be located by their tags.
        return (SubscribeQiangDanBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_qiang_dan);
    }
}
