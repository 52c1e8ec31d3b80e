/*
 * Holds typed references to the six views of the road_applycheck_pop layout and offers static
 * factories that inflate or bind that layout. Every factory ends in DataBindingUtil with
 * R.layout.road_applycheck_pop and casts the result to this type, so the concrete object is
 * whichever binding class the library maps to that layout, such as RoadApplycheckPopBindingImpl.
 * The view fields are final and set once in the constructor. The class declares no variables, so
 * nothing about it changes after construction.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class RoadApplycheckPopBinding extends ViewDataBinding {
    @NonNull
    public final View bg;

    @NonNull
    public final android.widget.Button buttonLeft;

    @NonNull
    public final android.widget.Button buttonRight;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.support.constraint.ConstraintLayout root;

    @NonNull
    public final TextView textContent;

    /**
     * Two roots arrive here. root is the inflated top view handed to ViewDataBinding, while root2
     * fills the field named root; RoadApplycheckPopBindingImpl passes bindings[0] for root2.
     */
    protected RoadApplycheckPopBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bg
        , android.widget.Button buttonLeft
        , android.widget.Button buttonRight
        , android.widget.ImageView closeButton
        , android.support.constraint.ConstraintLayout root2
        , TextView textContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.closeButton = closeButton;
        this.root = root2;
        this.textContent = textContent;
    }

    @NonNull
    public static RoadApplycheckPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadApplycheckPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RoadApplycheckPopBinding)DataBindingUtil.inflate(inflater, R.layout.road_applycheck_pop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadApplycheckPopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadApplycheckPopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the returned view is not attached anywhere,
        // and the caller must add it.
        return (RoadApplycheckPopBinding)DataBindingUtil.inflate(inflater, R.layout.road_applycheck_pop, null, false, bindingComponent);
    }
    public static RoadApplycheckPopBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadApplycheckPopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Unlike inflate, this has no @NonNull; the cast assumes the view was inflated from
        // road_applycheck_pop.
        return (RoadApplycheckPopBinding)bind(bindingComponent, view, R.layout.road_applycheck_pop);
    }
}
