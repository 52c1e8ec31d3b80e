/*
 * Declares the view fields and the inflate and bind entry points for the lottery fragment layout.
 * It has no bindable variable, so a concrete subclass only has to manage rebind state. Every
 * overload funnels into DataBindingUtil.inflate or the base bind with the fixed fragment_lottery
 * resource. Where no component is passed, DataBindingUtil's default component is used.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class LotteryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View emptyContent;
    @NonNull
    public final RecyclerView lotteryList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected LotteryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View emptyContent
        , RecyclerView lotteryList
        , SmartRefreshLayout refreshLayout
    ) {
        // Each view reference is assigned exactly once, from views the subclass has already looked
        // up; no contained binding is registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContent = emptyContent;
        this.lotteryList = lotteryList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set for the
        // process.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LotteryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_lottery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is attached nowhere and takes no layout params from
        // a container.
        return (LotteryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_lottery,
                null, false, bindingComponent);
    }

    public static LotteryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LotteryBinding bind(@NonNull View view,
                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_lottery.
        return (LotteryBinding) bind(bindingComponent, view, R.layout.fragment_lottery);
    }
}
