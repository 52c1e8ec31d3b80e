/*
 * Declares the typed view handle for the shop home evaluation section layout: ten public final
 * view fields, set once by the constructor, plus a nullable ShopHomeEvaluateViewHolder in
 * mViewModel. The static inflate and bind factories pass fragment_shop_home_no_car_evaluate to
 * DataBindingUtil and cast the result to this type. setHolder and getHolder forward to
 * setViewModel and getViewModel, so both pairs of names share one field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder;

public abstract class FragmentShopHomeNoCarEvaluateBinding extends ViewDataBinding {
    
    /**
     * Written only through the abstract setViewModel; the subclass decides whether a new model
     * marks anything dirty.
     */
    @android.databinding.Bindable
    protected ShopHomeEvaluateViewHolder mViewModel;
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final TextView evaluateDesc;
    @NonNull
    public final TextView evaluatePoint;
    @NonNull
    public final RecyclerView evaluatePointItems;
    @NonNull
    public final TextView evaluateExtra;
    @NonNull
    public final TextView msgWord;
    @NonNull
    public final TextView rank;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout tags;
    @NonNull
    public final TextView title;

    /**
     * Stores each view argument in the field of the same name, so a subclass must pass its mapped
     * views in this parameter order; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentShopHomeNoCarEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View divider
        , TextView evaluateDesc
        , TextView evaluatePoint
        , RecyclerView evaluatePointItems
        , TextView evaluateExtra
        , TextView msgWord
        , TextView rank
        , RecyclerView rv
        , LinearLayout tags
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.evaluateDesc = evaluateDesc;
        this.evaluatePoint = evaluatePoint;
        this.evaluatePointItems = evaluatePointItems;
        this.evaluateExtra = evaluateExtra;
        this.msgWord = msgWord;
        this.rank = rank;
        this.rv = rv;
        this.tags = tags;
        this.title = title;
    }
    /**
     * The implementation for this layout stores the model and requests a rebind without rewiring
     * the click listener.
     */
    public abstract void setViewModel(@Nullable ShopHomeEvaluateViewHolder viewModel);

    /**
     * The layout's holder variable under the name the shop home page uses; same as setViewModel.
     */
    public void setHolder(@Nullable ShopHomeEvaluateViewHolder holder) {
        setViewModel(holder);
    }

    /**
     * Returns the same field as getViewModel, whichever setter was used to fill it.
     */
    @Nullable
    public ShopHomeEvaluateViewHolder getHolder() {
        return getViewModel();
    }

    @Nullable
    public ShopHomeEvaluateViewHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * params and the caller adds the view itself.
     */
    @NonNull
    public static FragmentShopHomeNoCarEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeNoCarEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluateBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_no_car_evaluate, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment; the returned root view still has to be placed in
     * a container by the caller.
     */
    @NonNull
    public static FragmentShopHomeNoCarEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeNoCarEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluateBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_no_car_evaluate, null, false, bindingComponent);
    }
    /**
     * Binds an existing view rather than inflating a new one; the cast assumes the view was
     * inflated from this layout.
     */
    public static FragmentShopHomeNoCarEvaluateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopHomeNoCarEvaluateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluateBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_no_car_evaluate);
    }
}
