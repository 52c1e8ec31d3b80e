/*
 * Declares the view handles of the fragment_subscribe_qiang_dan_item row and the static ways to
 * create one. The inflate overloads build the row from its layout resource, the bind overloads
 * attach to a view that already exists, and each overload without a DataBindingComponent uses the
 * default component. The concrete subclass supplies the views to the constructor and implements
 * setItemHolder; the held ItemViewHolder is read through getItemHolder and is marked @Bindable so
 * change notifications can name it. The included head-icon binding is registered as contained, so
 * it is handled together with the row.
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
 * Binding for fragment_subscribe_qiang_dan_item.
 */
public abstract class SubscribeQiangDanItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final com.melvitra.kcwc.view.MySwipeMenuLayout swipeMenu;

    @NonNull
    public final android.widget.TextView deleteText;

    /**
     * This is the binding of an included layout, not a plain view; it is registered through
     * setContainedBinding in the constructor.
     */
    @NonNull
    public final UserHeadIconBinding swipeMenuInclude;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Written only through the subclass's setItemHolder and read back with getItemHolder; it may
     * be null.
     */
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.ItemViewHolder itemHolder;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * is stored once in a final field.
     */
    protected SubscribeQiangDanItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView title
            , android.view.View divider
            , android.widget.ImageView actionIcon
            , android.widget.TextView actionText
            , com.melvitra.kcwc.view.MySwipeMenuLayout swipeMenu
            , android.widget.TextView deleteText
            , UserHeadIconBinding swipeMenuInclude
            , android.widget.TextView subtitle
            , android.widget.ImageView icon
            ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.divider = divider;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.swipeMenu = swipeMenu;
        this.deleteText = deleteText;
        this.swipeMenuInclude = swipeMenuInclude;
        // Registers the include as a child binding so it is treated as part of this binding.
        setContainedBinding(this.swipeMenuInclude);
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public abstract void setItemHolder(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.ItemViewHolder itemHolder);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.ItemViewHolder getItemHolder() {
        return itemHolder;
    }

    @NonNull
    public static SubscribeQiangDanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static SubscribeQiangDanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SubscribeQiangDanItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qiang_dan_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeQiangDanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeQiangDanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the row is created detached and without parent layout
        // parameters.
        return (SubscribeQiangDanItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_qiang_dan_item, null, false, bindingComponent);
    }

    public static SubscribeQiangDanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeQiangDanItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view by this layout's resource id instead of inflating a new one; the
        // view is expected to be the root of this layout.
        return (SubscribeQiangDanItemBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_qiang_dan_item);
    }
}
