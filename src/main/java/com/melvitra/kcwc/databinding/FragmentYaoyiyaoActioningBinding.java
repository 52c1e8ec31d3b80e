/*
 * Holds the views of the fragment_yaoyiyao_actioning layout and the fragment variable that a
 * subclass binds, and offers inflate and bind helpers for that layout. Each overload without a
 * component falls back to DataBindingUtil.getDefaultComponent(). The inflate overloads end in
 * DataBindingUtil.inflate with this layout id and a cast to this type, and bind does the same for
 * a view that is already inflated. The view fields are final and set once in the constructor from
 * the subclass's mapped array; only fragment changes later, through the abstract setFragment.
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
 * Binding for fragment_yaoyiyao_actioning.
 */
public abstract class FragmentYaoyiyaoActioningBinding extends ViewDataBinding {

    /**
     * Wraps a ViewStub, so the stub's layout is inflated only on demand and is reached through
     * this proxy.
     */
    @NonNull
    public final android.databinding.ViewStubProxy testStub;

    @NonNull
    public final android.widget.TextView activityStatus;

    @NonNull
    public final android.widget.TextView activityTip;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.view.View showNextGroup;

    @NonNull
    public final android.widget.TextView titleBarText;

    @Bindable
    protected com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment fragment;

    protected FragmentYaoyiyaoActioningBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView activityStatus
            , android.widget.TextView activityTip
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.view.View showNextGroup
            , android.widget.TextView titleBarText
            , android.databinding.ViewStubProxy testStub
            ) {
        super(bindingComponent, root, localFieldCount);
        this.testStub = testStub;
        this.activityStatus = activityStatus;
        this.activityTip = activityTip;
        this.animationView = animationView;
        this.showNextGroup = showNextGroup;
        this.titleBarText = titleBarText;
    }

    /**
     * FragmentYaoyiyaoActioningBindingImpl stores the fragment, sets its dirty bit and schedules a
     * rebind.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment fragment);

    @Nullable
    public com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static FragmentYaoyiyaoActioningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYaoyiyaoActioningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentYaoyiyaoActioningBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yaoyiyao_actioning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentYaoyiyaoActioningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYaoyiyaoActioningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given a parent's layout
        // params.
        return (FragmentYaoyiyaoActioningBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yaoyiyao_actioning, null, false, bindingComponent);
    }

    public static FragmentYaoyiyaoActioningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentYaoyiyaoActioningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from this layout; the cast assumes that layout's
        // binding is of this type.
        return (FragmentYaoyiyaoActioningBinding) bind(bindingComponent, view, R.layout.fragment_yaoyiyao_actioning);
    }
}
