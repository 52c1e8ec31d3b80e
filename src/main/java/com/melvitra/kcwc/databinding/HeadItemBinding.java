/*
 * Gives the discounts head item layout a SimpleDraweeView icon, a title text and a bindable
 * TextAndIconViewHolder slot. Static factories inflate or bind
 * fragment_car_discovery_discounts_head_item and cast the result to this type. When the caller
 * omits a component, they use DataBindingUtil's default one. The holder setter is abstract for the
 * subclass to define.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.cardiscovery.discounts.head.TextAndIconViewHolder;

public abstract class HeadItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    @NonNull
    public final android.widget.TextView title;
    /**
     * getHeadItem returns this unchanged, so it is null until a subclass setter stores a holder.
     */
    @android.databinding.Bindable
    protected TextAndIconViewHolder headItem;

    /**
     * Order is icon then title, which a subclass must follow when passing the views it found.
     */
    protected HeadItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView icon, android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
    public abstract void setHeadItem(@Nullable TextAndIconViewHolder headItem);

    @Nullable
    public TextAndIconViewHolder getHeadItem() {
        return headItem;
    }

    @NonNull
    public static HeadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate call ends in the same
        // DataBindingUtil path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeadItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_head_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return (HeadItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_head_item, null, false, bindingComponent);
    }
    public static HeadItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view instead of inflating. The cast assumes the view was built from the
     * head item layout.
     */
    public static HeadItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeadItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_car_discovery_discounts_head_item);
    }
}
