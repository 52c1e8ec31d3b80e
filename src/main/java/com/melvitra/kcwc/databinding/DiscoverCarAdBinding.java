/*
 * Gives typed access to the views of item_discover_car_ad: a SimpleDraweeView avatar and the text
 * views date and name. Each inflate or bind overload passes that layout id to the data binding
 * library and casts the result to this type. When no binding component is given, the default one
 * is supplied. The fields are final and set once in the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class DiscoverCarAdBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    /**
     * Parameters run avatar, date, name, so a caller must pass each view by id, not by slot
     * number.
     */
    protected DiscoverCarAdBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView avatar, TextView date, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.date = date;
        this.name = name;
    }

    @NonNull
    public static DiscoverCarAdBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new layout is added to root. Otherwise root only lends layout
     * params.
     */
    @NonNull
    public static DiscoverCarAdBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoverCarAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_discover_car_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoverCarAdBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverCarAdBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoverCarAdBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_discover_car_ad, null, false, bindingComponent);
    }

    public static DiscoverCarAdBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding the view already holds, or creates one for item_discover_car_ad.
     */
    public static DiscoverCarAdBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoverCarAdBinding)bind(bindingComponent, view, R.layout.item_discover_car_ad);
    }
}
