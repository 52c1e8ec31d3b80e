/*
 * Declares the typed view references and the commentView variable for the
 * activity_exhibitdetail_comment layout; a concrete subclass does the binding. The static inflate
 * and bind overloads all pass this layout id to DataBindingUtil or ViewDataBinding and cast the
 * result. When no DataBindingComponent is given, they use the default one. Views are fixed at
 * construction, and commentView can be replaced later through setCommentView.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.detail.views.CommentViewHolder;

public abstract class ExhibitCommentBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setCommentView and read back by getCommentView; null is allowed.
     */
    @Bindable
    protected CommentViewHolder commentView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View topLine;

    /**
     * The subclass passes the views in this parameter order, and each is stored once; rootLayout
     * is the root view of the layout.
     */
    protected ExhibitCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contentText
        , TextView titleText
        , FrameLayout commentContainer
        , android.view.View divider
        , ConstraintLayout rootLayout
        , android.view.View topLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
        this.commentContainer = commentContainer;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.topLine = topLine;
    }
    /**
     * The subclass decides whether setting this value also schedules a rebind.
     */
    public abstract void setCommentView(@Nullable CommentViewHolder commentView);
    @Nullable
    public CommentViewHolder getCommentView() {
        return commentView;
    }

    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static ExhibitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates this layout and creates the binding registered for it; the cast
     * relies on that registration.
     */
    @NonNull
    public static ExhibitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root comes back detached for the caller to add.
     */
    @NonNull
    public static ExhibitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail_comment, null, false, bindingComponent);
    }
    public static ExhibitCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding over a view tree already inflated from this layout instead of inflating a
     * new one.
     */
    public static ExhibitCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_exhibitdetail_comment);
    }
}
