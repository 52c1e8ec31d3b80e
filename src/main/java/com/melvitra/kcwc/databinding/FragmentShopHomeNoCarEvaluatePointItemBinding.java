/*
 * Declares the typed view handle for one evaluation point row: four public final view fields, set
 * once by the constructor, and a nullable ShopHomeEvaluateViewHolder in mViewModel. Instances come
 * from the static inflate and bind factories, which pass
 * fragment_shop_home_no_car_evaluate_point_item to DataBindingUtil and cast the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentShopHomeNoCarEvaluatePointItemBinding extends ViewDataBinding {
    
    /**
     * Set only through the abstract setViewModel, whose implementation for this layout just stores
     * the value.
     */
    @android.databinding.Bindable
    protected ShopHomeEvaluateViewHolder mViewModel;
    // views
    @NonNull
    public final CustomTextView evaluateItemBg;
    @NonNull
    public final TextView evaluateItemPoint;
    @NonNull
    public final CustomTextView evaluateItemShow;
    @NonNull
    public final TextView evaluateItemTitle;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass its
     * mapped views in this order.
     */
    protected FragmentShopHomeNoCarEvaluatePointItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTextView evaluateItemBg
        , TextView evaluateItemPoint
        , CustomTextView evaluateItemShow
        , TextView evaluateItemTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.evaluateItemBg = evaluateItemBg;
        this.evaluateItemPoint = evaluateItemPoint;
        this.evaluateItemShow = evaluateItemShow;
        this.evaluateItemTitle = evaluateItemTitle;
    }
    /**
     * For this layout the implementation stores the model without marking anything dirty or
     * scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable ShopHomeEvaluateViewHolder viewModel);

    /**
     * Returns whatever setViewModel last stored, including null.
     */
    @Nullable
    public ShopHomeEvaluateViewHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentShopHomeNoCarEvaluatePointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeNoCarEvaluatePointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluatePointItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_no_car_evaluate_point_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached with no parent, so the caller must attach the returned root, for example
     * as a list row.
     */
    @NonNull
    public static FragmentShopHomeNoCarEvaluatePointItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeNoCarEvaluatePointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluatePointItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_no_car_evaluate_point_item, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view; the cast assumes that view came from this layout.
     */
    public static FragmentShopHomeNoCarEvaluatePointItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopHomeNoCarEvaluatePointItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeNoCarEvaluatePointItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_no_car_evaluate_point_item);
    }
}
