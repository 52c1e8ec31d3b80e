/*
 * Declares the typed binding for one content item layout: three text views and a
 * FlowLayoutContentItemHolder variable. Inflation and binding both go through DataBindingUtil with
 * the same item layout. Each shorter overload forwards to a longer one, either with the default
 * component or as a detached inflate with no parent. FlowLayoutContentItemBindingImpl fills the
 * view fields and implements setHolder, the only writer of the holder field; getHolder reads it
 * back.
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
import com.melvitra.kcwc.me.userpage.information.view.FlowLayoutContentItemHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FlowLayoutContentItemBinding extends ViewDataBinding {
    /**
     * Target of the item's click; the concrete binding reads it only when the root is clicked, so
     * it may stay null until setHolder is called.
     */
    @Bindable
    protected FlowLayoutContentItemHolder holder;
    /**
     * Two of the three views are CustomTextView, so constructor arguments must come in the order
     * title, subtitle, detail with matching types.
     */
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CustomTextView detailView;

    protected FlowLayoutContentItemBinding(DataBindingComponent bindingComponent,  View root_,  int localFieldCount, CustomTextView titleView, TextView subtitleView, CustomTextView detailView) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public static FlowLayoutContentItemBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowLayoutContentItemBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot,  @Nullable DataBindingComponent bindingComponent) {
        return (FlowLayoutContentItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item_content, root, attachToRoot, bindingComponent);
    }

    public static FlowLayoutContentItemBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowLayoutContentItemBinding inflate( @NonNull LayoutInflater inflater,  @Nullable DataBindingComponent bindingComponent) {
        // Unlike the three-argument overload, this one never attaches the view; adding it to a
        // list or container is the caller's job.
        return (FlowLayoutContentItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item_content, null, false, bindingComponent);
    }

    public static FlowLayoutContentItemBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FlowLayoutContentItemBinding bind( @NonNull View view,  @Nullable DataBindingComponent bindingComponent) {
        return (FlowLayoutContentItemBinding) bind(bindingComponent, view, R.layout.fragment_user_info_new_item_content);
    }

    @Nullable
    public FlowLayoutContentItemHolder getHolder() {
        return this.holder;
    }

    public abstract void setHolder(@Nullable FlowLayoutContentItemHolder handlers);
}
