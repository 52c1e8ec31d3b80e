/*
 * Declares typed handles to the views of the fragment_car_tab layout and a bindable TabCarFragment
 * slot, plus static factories that inflate or bind that layout. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that do. Those
 * overloads hand the layout id to DataBindingUtil and cast the result to this type. Each view
 * field is final and set once by the constructor, so a subclass must find every view before
 * calling it. Setting the fragment is left abstract for that subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.fragments.TabCarFragment;

public abstract class CarTabBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout carTabShow;
    @NonNull
    public final com.melvitra.kcwc.view.NoPreloadViewPager carViewPager;
    @NonNull
    public final android.widget.TextView msgCount;
    @NonNull
    public final com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout tabBar;
    @NonNull
    public final android.widget.ImageView tabIconFour;
    @NonNull
    public final android.widget.ImageView tabIconOne;
    @NonNull
    public final android.widget.ImageView tabIconThree;
    @NonNull
    public final android.widget.ImageView tabIconTwo;
    @NonNull
    public final android.widget.TextView tabTitle;
    @NonNull
    public final android.widget.LinearLayout youhui;
    /**
     * getTabCarFragment returns this as is, so it stays null until a subclass setter stores a
     * fragment.
     */
    @android.databinding.Bindable
    protected TabCarFragment tabCarFragment;

    /**
     * Views arrive in an order unlike the field declarations, for example tabTitle third and
     * youhui last. Callers must match this signature position by position. Each argument is stored
     * unchanged.
     */
    protected CarTabBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout carTabShow, com.melvitra.kcwc.view.NoPreloadViewPager carViewPager
        , android.widget.TextView tabTitle, android.widget.ImageView tabIconOne
        , android.widget.ImageView tabIconTwo, android.widget.ImageView tabIconThree
        , android.widget.TextView msgCount, android.widget.ImageView tabIconFour
        , com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout tabBar
        , android.widget.LinearLayout youhui
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carTabShow = carTabShow;
        this.carViewPager = carViewPager;
        this.tabTitle = tabTitle;
        this.tabIconOne = tabIconOne;
        this.tabIconTwo = tabIconTwo;
        this.tabIconThree = tabIconThree;
        this.msgCount = msgCount;
        this.tabIconFour = tabIconFour;
        this.tabBar = tabBar;
        this.youhui = youhui;
    }
    public abstract void setTabCarFragment(@Nullable TabCarFragment tabCarFragment);

    @Nullable
    public TabCarFragment getTabCarFragment() {
        return tabCarFragment;
    }

    @NonNull
    public static CarTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CarTabBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root has no container layout
        // parameters until the caller adds it somewhere.
        return (CarTabBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_car_tab, null, false, bindingComponent);
    }
    public static CarTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already exists instead of inflating a new tree. The cast assumes the view
     * was inflated from fragment_car_tab.
     */
    public static CarTabBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CarTabBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_car_tab);
    }
}
