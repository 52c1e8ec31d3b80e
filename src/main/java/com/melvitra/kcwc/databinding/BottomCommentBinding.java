/*
 * Declares the view fields and the factory methods shared by bindings of the bottom_comment
 * layout. A concrete subclass supplies setViewHolder and wires the clicks. The inflate overloads
 * either attach to a given parent or return a detached binding, and those without a
 * DataBindingComponent use the default one. bind wraps a view already inflated from
 * bottom_comment.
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
 * Binding for bottom_comment.
 */
public abstract class BottomCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView commentCount;

    @NonNull
    public final android.view.View replyButton;

    @NonNull
    public final android.view.View shareButton;

    /**
     * Written only by a subclass's setViewHolder. It stays null until then, and getViewHolder
     * returns it unchanged.
     */
    @Bindable
    protected com.melvitra.kcwc.common.BottomCommentViewHolder viewHolder;

    /**
     * Keeps the three id views passed up by the subclass. localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected BottomCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView commentCount
            , android.view.View replyButton
            , android.view.View shareButton
            ) {
        super(bindingComponent, root, localFieldCount);
        this.commentCount = commentCount;
        this.replyButton = replyButton;
        this.shareButton = shareButton;
    }

    public abstract void setViewHolder(@Nullable com.melvitra.kcwc.common.BottomCommentViewHolder viewHolder);

    @Nullable
    public com.melvitra.kcwc.common.BottomCommentViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is null or attachToRoot is false, the inflated view is not added to a parent.
     */
    @NonNull
    public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BottomCommentBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so no parent layout parameters apply, and the binding's root comes
        // back detached.
        return (BottomCommentBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_comment, null, false, bindingComponent);
    }

    public static BottomCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of a bottom_comment layout.
        return (BottomCommentBinding) bind(bindingComponent, view, R.layout.bottom_comment);
    }
}
