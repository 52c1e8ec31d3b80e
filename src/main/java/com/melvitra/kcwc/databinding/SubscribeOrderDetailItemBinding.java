/*
 * Typed handle on fragment_subscribe_order_detail_item, whose only public state is the bindable
 * TextItem that supplies a row's text. No view has an id exposed here; the concrete subclass
 * reaches its views privately and writes them from this item when it rebinds. setTextHolder is
 * left abstract so the subclass can mark the binding dirty together with storing the value. The
 * static overloads all funnel into DataBindingUtil with this layout's id.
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
 * Binding for fragment_subscribe_order_detail_item.
 */
public abstract class SubscribeOrderDetailItemBinding extends ViewDataBinding {

    /**
     * Set only through setTextHolder so dirty marking and listener notification follow every
     * change. It is null until first assigned.
     */
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.ItemTextViewHolder.TextItem textHolder;

    /**
     * No view arguments are taken because the layout exposes no views with ids.
     */
    protected SubscribeOrderDetailItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations must store the item and request a rebind so the text views pick up its
     * fields.
     */
    public abstract void setTextHolder(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.ItemTextViewHolder.TextItem textHolder);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.ItemTextViewHolder.TextItem getTextHolder() {
        // Returns the last item set, or null before any call.
        return textHolder;
    }

    @NonNull
    public static SubscribeOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this layout's registered binding, so the cast to this type holds.
        return (SubscribeOrderDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_order_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root is returned detached and without container layout params.
        return (SubscribeOrderDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_order_detail_item, null, false, bindingComponent);
    }

    public static SubscribeOrderDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeOrderDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view from this layout binds correctly, since the private text views are located
        // through its tags.
        return (SubscribeOrderDetailItemBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_order_detail_item);
    }
}
