/*
 * Gives typed access to the listitem__redpack_content layout: two text views, first and second,
 * and a bindable RedpackUnopenListItemHolder slot. Static inflate and bind methods pass that
 * layout id to DataBindingUtil or ViewDataBinding and cast the result to this type. A concrete
 * subclass hands its located views to the protected constructor and implements setItem.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.open.RedpackUnopenListItemHolder;

public abstract class RedpackContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;
    // variables
    @Bindable
    protected RedpackUnopenListItemHolder item;

    /**
     * Views arrive already located by the subclass; localFieldCount tells ViewDataBinding how many
     * observable fields it may track.
     */
    protected RedpackContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView first, TextView second) {
        super(bindingComponent, root, localFieldCount);
        this.first = first;
        this.second = second;
    }

    @Nullable
    public RedpackUnopenListItemHolder getItem() {
        return item;
    }

    /**
     * The subclass decides whether storing the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable RedpackUnopenListItemHolder item);

    /**
     * Adds the inflated view to root only when attachToRoot is true; DataBindingUtil's default
     * component may be null.
     */
    @NonNull
    public static RedpackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedpackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedpackContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static RedpackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem__redpack_content, null, false, bindingComponent);
    }

    public static RedpackContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from listitem__redpack_content.
     */
    public static RedpackContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RedpackContentBinding) bind(bindingComponent, view, R.layout.listitem__redpack_content);
    }
}
