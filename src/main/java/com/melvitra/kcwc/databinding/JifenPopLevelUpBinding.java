/*
 * Declares the typed binding for jifen_pop_level_up, which exposes an animation view and two plain
 * views as final fields. The layout binds no variables, so callers use these fields directly, for
 * example to attach click listeners or to start the animation. The inflate and bind overloads all
 * resolve through DataBindingUtil or ViewDataBinding with this layout's id, using the default
 * component when none is given.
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
 * Binding for jifen_pop_level_up.
 */
public abstract class JifenPopLevelUpBinding extends ViewDataBinding {

    /**
     * Typed as LottieAnimationView, so callers can control playback without a cast.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Held as a plain View, so only View methods such as setOnClickListener are available without
     * a cast.
     */
    @NonNull
    public final android.view.View confirmButton;

    /**
     * Also a plain View; any narrower type requires a cast by the caller.
     */
    @NonNull
    public final android.view.View tipRuleView;

    /**
     * The subclass passes views in this parameter order, matching slots 1 to 3 of its bindings
     * array.
     */
    protected JifenPopLevelUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.view.View confirmButton
            , android.view.View tipRuleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.confirmButton = confirmButton;
        this.tipRuleView = tipRuleView;
    }

    @NonNull
    public static JifenPopLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return (JifenPopLevelUpBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_level_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JifenPopLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so getRoot() must be added to a parent by the caller.
        return (JifenPopLevelUpBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_level_up, null, false, bindingComponent);
    }

    public static JifenPopLevelUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JifenPopLevelUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout; the layout id selects the concrete binding.
        return (JifenPopLevelUpBinding) bind(bindingComponent, view, R.layout.jifen_pop_level_up);
    }
}
