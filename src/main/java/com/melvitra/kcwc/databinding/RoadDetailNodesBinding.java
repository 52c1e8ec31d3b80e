/*
 * Base type for bindings of layout_roaddetail_nodes. It exposes seven of the layout's views as
 * final public fields: three text views, two images, a MyListView and a "more" LinearLayout. There
 * is no bindable variable, so callers inflate or bind and then use the fields directly. The
 * inflate overloads create the layout through DataBindingUtil, and the bind overloads wrap a view
 * already inflated from it. Overloads that take no DataBindingComponent use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RoadDetailNodesBinding extends android.databinding.ViewDataBinding {

    /**
     * Each field is set once in the constructor and keeps that view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView mBottomLineText;
    @NonNull
    public final android.widget.ImageView mDakaButton;
    @NonNull
    public final android.widget.TextView mProgressActionText;
    @NonNull
    public final android.widget.ImageView mDotImage;
    @NonNull
    public final android.widget.TextView mTopLineText;
    @NonNull
    public final android.widget.LinearLayout mMoreLayout;
    @NonNull
    public final com.melvitra.kcwc.view.MyListView mNodesListView;
    /**
     * Parameter order differs from field order, because mNodesListView comes before mMoreLayout.
     * The three TextView parameters share one type, as do the two ImageView parameters, so a
     * subclass that passes them in the wrong order still compiles but ties the wrong view to each
     * field.
     */
    protected RoadDetailNodesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.widget.TextView mBottomLineText
        , android.widget.ImageView mDakaButton
        , android.widget.TextView mProgressActionText
        , android.widget.ImageView mDotImage
        , android.widget.TextView mTopLineText
        , com.melvitra.kcwc.view.MyListView mNodesListView
        , android.widget.LinearLayout mMoreLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mBottomLineText = mBottomLineText;
        this.mDakaButton = mDakaButton;
        this.mProgressActionText = mProgressActionText;
        this.mDotImage = mDotImage;
        this.mTopLineText = mTopLineText;
        this.mNodesListView = mNodesListView;
        this.mMoreLayout = mMoreLayout;
    }

    @NonNull
    public static RoadDetailNodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nodes, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadDetailNodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so no parent and no attaching are used.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the caller must place the returned root
        // itself.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nodes, null, false, bindingComponent);
    }
    public static RoadDetailNodesBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoadDetailNodesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result; the view must be the root of layout_roaddetail_nodes.
        return (RoadDetailNodesBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.layout_roaddetail_nodes);
    }
}
