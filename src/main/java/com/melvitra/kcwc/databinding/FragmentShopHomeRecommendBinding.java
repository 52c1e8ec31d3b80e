/*
 * Declares the typed view handle for the shop home recommendation section: a title, a RecyclerView
 * list and a "more" text view, set once by the constructor, plus a nullable RecommendListHolder in
 * mViewModel. The static inflate and bind factories pass fragment_shop_home_recommend to
 * DataBindingUtil and cast the result. setHolder and getHolder forward to setViewModel and
 * getViewModel, so both pairs of names use one field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder;

public abstract class FragmentShopHomeRecommendBinding extends ViewDataBinding {
    
    /**
     * Written only through the abstract setViewModel, whose subclass decides what a new model
     * triggers.
     */
    @android.databinding.Bindable
    protected RecommendListHolder mViewModel;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TextView moreView;

    /**
     * The three views are stored in parameter order: titleView, recommendList, then moreView;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentShopHomeRecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , RecyclerView recommendList
        , TextView moreView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recommendList = recommendList;
        this.moreView = moreView;
    }
    /**
     * Abstract so the subclass chooses whether a new holder marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable RecommendListHolder viewModel);

    /**
     * The layout's holder variable under the name the shop home page uses; same as setViewModel.
     */
    public void setHolder(@Nullable RecommendListHolder holder) {
        setViewModel(holder);
    }

    /**
     * Returns the same field as getViewModel.
     */
    @Nullable
    public RecommendListHolder getHolder() {
        return getViewModel();
    }

    @Nullable
    public RecommendListHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentShopHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeRecommendBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_recommend, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, leaving placement of the root view to the caller.
     */
    @NonNull
    public static FragmentShopHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeRecommendBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_recommend, null, false, bindingComponent);
    }
    /**
     * Binds an existing view; the cast assumes it was inflated from fragment_shop_home_recommend.
     */
    public static FragmentShopHomeRecommendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopHomeRecommendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeRecommendBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_recommend);
    }
}
