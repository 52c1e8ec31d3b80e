/*
 * Exposes the lottie_animation layout's LottieAnimationView and ConstraintLayout as public final
 * fields, with no bindable variables. The inflate overloads build the tree through DataBindingUtil
 * using this layout id, and the bind overloads wrap a tree inflated from it. Where no
 * DataBindingComponent is given, the default one is used.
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
 * Binding for lottie_animation.
 */
public abstract class LottieAnimationBindingBase extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * The animation view comes before the ConstraintLayout; a subclass must pass them in this
     * order.
     */
    protected LottieAnimationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.support.constraint.ConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LottieAnimationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieAnimationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root contributes only layout parameters and the view stays
        // unattached.
        return (LottieAnimationBindingBase) DataBindingUtil.inflate(inflater, R.layout.lottie_animation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LottieAnimationBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieAnimationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller adds the returned view to a container.
        return (LottieAnimationBindingBase) DataBindingUtil.inflate(inflater, R.layout.lottie_animation, null, false, bindingComponent);
    }

    public static LottieAnimationBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LottieAnimationBindingBase bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this type, so view should be the root of a
        // lottie_animation tree.
        return (LottieAnimationBindingBase) bind(bindingComponent, view, R.layout.lottie_animation);
    }
}
