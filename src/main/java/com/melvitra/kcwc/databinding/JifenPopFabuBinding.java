/*
 * Declares the typed binding for the jifen_pop_fabu layout, which exposes a Lottie animation view
 * and a count TextView as final fields for callers to drive directly. The layout has no bindable
 * variables, so the binding only locates views. Every inflate and bind overload goes through
 * DataBindingUtil or ViewDataBinding with this layout's id, using the default component when none
 * is given.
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
 * Binding for jifen_pop_fabu.
 */
public abstract class JifenPopFabuBinding extends ViewDataBinding {

    /**
     * The binding never starts or configures this animation; callers control playback.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView backgroundAnimation;

    /**
     * Nothing in the binding writes this text; callers set it after inflating.
     */
    @NonNull
    public final android.widget.TextView countView;

    /**
     * The subclass passes the views found by mapBindings, in the same order as these parameters.
     */
    protected JifenPopFabuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView backgroundAnimation
            , android.widget.TextView countView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundAnimation = backgroundAnimation;
        this.countView = countView;
    }

    @NonNull
    public static JifenPopFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params; attachToRoot true also adds the view to root.
        return (JifenPopFabuBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_fabu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JifenPopFabuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopFabuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so the caller must place getRoot() into a container or window.
        return (JifenPopFabuBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_fabu, null, false, bindingComponent);
    }

    public static JifenPopFabuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JifenPopFabuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout; the layout id picks the concrete binding.
        return (JifenPopFabuBinding) bind(bindingComponent, view, R.layout.jifen_pop_fabu);
    }
}
