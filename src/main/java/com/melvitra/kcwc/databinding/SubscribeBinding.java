/*
 * Declares the abstract binding type for the activity_subscribe layout. It exposes two
 * included-layout bindings, a tab strip and a ViewPager, plus a bindable activity reference. The
 * constructor registers both included bindings as contained so they are driven together with this
 * one. The static inflate and bind overloads all end in data-binding calls keyed to
 * R.layout.activity_subscribe, defaulting the component where none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeActivity;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class SubscribeBinding extends ViewDataBinding {
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataLayout;
    @NonNull
    public final TitlebarImageLeftBinding titleBar;
    @NonNull
    public final PagerSlidingTabStrip layoutTabs;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Set only through the subclass's setActivity; it is null until a caller supplies one.
     */
    @android.databinding.Bindable
    protected SubscribeActivity activity;

    protected SubscribeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LayoutEmptydataExhibitonBinding emptyDataLayout, TitlebarImageLeftBinding titleBar, PagerSlidingTabStrip layoutTabs, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.emptyDataLayout = emptyDataLayout;
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding; titleBar gets the same treatment below.
        setContainedBinding(emptyDataLayout);
        this.titleBar = titleBar;
        setContainedBinding(titleBar);
        this.layoutTabs = layoutTabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SubscribeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_subscribe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SubscribeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_subscribe, null, false, bindingComponent);
    }

    public static SubscribeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubscribeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SubscribeBinding) bind(bindingComponent, view, R.layout.activity_subscribe);
    }

    /**
     * The subclass implementation stores the reference without scheduling a rebind.
     */
    public abstract void setActivity(@Nullable SubscribeActivity activity);

    @Nullable
    public SubscribeActivity getActivity() {
        return activity;
    }
}
