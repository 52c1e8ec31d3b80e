/*
 * Gives typed access to the destination punch screen: a list, a description text, an exit button
 * and a nested binding for the included title bar. It also holds one bindable DestPunchActivity
 * that a subclass sets. The constructor registers the title bar as a child binding. The inflate
 * overloads create activity_destpunch through DataBindingUtil, and the bind overloads wrap a view
 * tree that already exists.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.act.DestPunchActivity;

public abstract class DestPunchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView exitButton;
    /**
     * A binding of its own, not a view; its root is the included title bar layout.
     */
    @NonNull
    public final TitlebarLeftxCenterTitleBinding titleBar;
    /**
     * Written by a subclass's setDestPunchActivity and returned by getDestPunchActivity; it is
     * null until set.
     */
    @android.databinding.Bindable
    protected DestPunchActivity destPunchActivity;
    protected DestPunchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView descView
        , TextView exitButton
        , TitlebarLeftxCenterTitleBinding titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.descView = descView;
        this.exitButton = exitButton;
        this.titleBar = titleBar;
        // Registers the title bar as a child, so its rebinds are tied to this binding.
        setContainedBinding(this.titleBar);
    }
    /**
     * Each subclass decides what storing the activity does; null is accepted.
     */
    public abstract void setDestPunchActivity(@Nullable DestPunchActivity destPunchActivity);
    @Nullable
    public DestPunchActivity getDestPunchActivity() {
        return destPunchActivity;
    }
    @NonNull
    public static DestPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DestPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the binding that DataBindingUtil creates for activity_destpunch being
        // this type.
        return (DestPunchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_destpunch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DestPunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DestPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root has no parent and is not attached to anything.
        return (DestPunchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_destpunch, null, false, bindingComponent);
    }
    public static DestPunchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DestPunchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_destpunch, because the layout id is passed along with
        // it.
        return (DestPunchBinding)bind(bindingComponent, view, R.layout.activity_destpunch);
    }
}
