/*
 * Declares the typed binding for jifen_pop_qian_dao, which exposes an animation view, a close view
 * and two TextViews as final fields. It has no bindable variables, so callers fill the texts and
 * wire the close view themselves. Each inflate and bind overload resolves through DataBindingUtil
 * or ViewDataBinding with this layout's id, using the default component when none is given.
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
 * Binding for jifen_pop_qian_dao.
 */
public abstract class JifenPopQianDaoBinding extends ViewDataBinding {

    /**
     * The binding never plays or configures this animation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * A plain View; callers attach behaviour such as a click listener to it.
     */
    @NonNull
    public final android.view.View closeButton;

    /**
     * Text is never set by the binding, so it shows whatever the layout or a caller puts there.
     */
    @NonNull
    public final android.widget.TextView pointEndView;

    /**
     * Also left untouched by the binding; callers supply its text.
     */
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The parameter order must match slots 1 to 4 of the subclass's bindings array.
     */
    protected JifenPopQianDaoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.view.View closeButton
            , android.widget.TextView pointEndView
            , android.widget.TextView titleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.pointEndView = pointEndView;
        this.titleView = titleView;
    }

    @NonNull
    public static JifenPopQianDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopQianDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and with attachToRoot true the inflated view is added to
        // root.
        return (JifenPopQianDaoBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_qian_dao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JifenPopQianDaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopQianDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return (JifenPopQianDaoBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_qian_dao, null, false, bindingComponent);
    }

    public static JifenPopQianDaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JifenPopQianDaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout; the layout id selects the concrete class.
        return (JifenPopQianDaoBinding) bind(bindingComponent, view, R.layout.jifen_pop_qian_dao);
    }
}
