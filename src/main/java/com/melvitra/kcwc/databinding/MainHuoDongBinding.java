/*
 * Declares typed view fields for the fragment_main_huo_dong layout and the static entry points
 * that produce a binding for it. Each inflate overload ends in DataBindingUtil.inflate with that
 * layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), while
 * bind wraps a view that already exists. A concrete subclass such as HuoDongTabBinding sets the
 * four fields once in this constructor, and they never change afterwards.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MainHuoDongBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView joinTagBtn;

    @NonNull
    public final android.widget.TextView postedTagBtn;

    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    protected MainHuoDongBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView joinTagBtn, android.widget.TextView postedTagBtn,
            android.support.design.widget.TabLayout tabLayout,
            android.support.v4.view.ViewPager viewPager) {
        // localFieldCount sizes the superclass's table of observed fields; HuoDongTabBinding
        // passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.joinTagBtn = joinTagBtn;
        this.postedTagBtn = postedTagBtn;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static MainHuoDongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form simply delegates, so every inflate path shares the four-argument
        // logic.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainHuoDongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the layout id maps to a binding of another type.
        // When attachToRoot is true, the inflated view is added to root.
        return (MainHuoDongBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_main_huo_dong, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainHuoDongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached and no parent
        // layout parameters are applied.
        return (MainHuoDongBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_main_huo_dong, null, false, bindingComponent);
    }
    public static MainHuoDongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainHuoDongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This calls ViewDataBinding's protected static bind, which uses the layout id to build
        // the binding for a view that is already inflated.
        return (MainHuoDongBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_main_huo_dong);
    }
}
