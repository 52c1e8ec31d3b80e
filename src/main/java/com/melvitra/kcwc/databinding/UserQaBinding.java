/*
 * Typed binding for the fragment_user_qa layout: a title text, an included ExpertInfoBinding
 * toolbar, a NestedScrollView, a RecyclerView and a BGARefreshLayout, with a UserQaFragment as its
 * variable. The constructor registers the toolbar's binding as contained, so this binding's passes
 * also reach it. Inflate and bind overloads all go through DataBindingUtil with fragment_user_qa;
 * the shorter ones add the default component or a detached inflate. The fragment variable is read
 * through getFragment and set only through the abstract setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.qa.UserQaFragment;

public abstract class UserQaBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    /**
     * An included layout's binding rather than a plain view; its own views are reached through
     * that binding's fields.
     */
    @NonNull
    public final ExpertInfoBinding toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @Bindable
    protected UserQaFragment fragment;

    protected UserQaBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView titleView, ExpertInfoBinding toolbar, NestedScrollView scrollView, RecyclerView recyclerView, BGARefreshLayout refreshLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
        // Registers the toolbar binding with this one so its pending bindings run together with
        // the parent's; it needs the field assigned first.
        setContainedBinding(this.toolbar);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static UserQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_qa, root, attachToRoot, bindingComponent);
    }

    public static UserQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach: the caller adds the returned root to its container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_qa, null, false, bindingComponent);
    }

    public static UserQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserQaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserQaBinding) bind(bindingComponent, view, R.layout.fragment_user_qa);
    }

    @Nullable
    public UserQaFragment getFragment() {
        return this.fragment;
    }

    public abstract void setFragment(@Nullable UserQaFragment handlers);
}
