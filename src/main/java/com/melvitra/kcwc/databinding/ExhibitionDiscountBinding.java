/*
 * Declares the ten typed view fields and the ExhibitionDiscountHolder presenter slot for the
 * fragment_exhibition_discount_details_car layout, together with static factories that return a
 * binding for it. The concrete subclass FragmentExhibitionDiscountDetailsCarBinding fills these
 * fields from its mapped view slots and implements setPresenter. The inflate overloads create a
 * fresh view tree, and bind wraps one that already exists. Each of them resolves to the same
 * layout id.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ExhibitionDiscountBinding extends ViewDataBinding {

    /**
     * Bindable presenter that only the subclass setter writes. It is read when a click happens,
     * not while binding, and it may be null.
     */
    @android.databinding.Bindable
    protected ExhibitionDiscountHolder mPresenter;
    @NonNull
    public final TextView carTitle;
    @NonNull
    public final View toCarArea;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView limitNum;
    @NonNull
    public final TextView pizi;
    @NonNull
    public final TextView prices;
    @NonNull
    public final TextView rateValue;
    @NonNull
    public final ImageView toCarIcon;
    @NonNull
    public final CustomTextView youhuiText;
    @NonNull
    public final TextView zhidaojia;

    /**
     * The views are stored in the order received. The subclass must pass them in exactly this
     * parameter order, because several of them share the TextView type and the casts would not
     * catch a swap.
     */
    protected ExhibitionDiscountBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView carTitle
        , View toCarArea
        , View divider
        , TextView limitNum
        , TextView pizi
        , TextView prices
        , TextView rateValue
        , ImageView toCarIcon
        , CustomTextView youhuiText
        , TextView zhidaojia
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carTitle = carTitle;
        this.toCarArea = toCarArea;
        this.divider = divider;
        this.limitNum = limitNum;
        this.pizi = pizi;
        this.prices = prices;
        this.rateValue = rateValue;
        this.toCarIcon = toCarIcon;
        this.youhuiText = youhuiText;
        this.zhidaojia = zhidaojia;
    }
    public abstract void setPresenter(@Nullable ExhibitionDiscountHolder presenter);
    @Nullable
    public ExhibitionDiscountHolder getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ExhibitionDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default DataBindingComponent and passes the caller's root
        // and attach flag through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ExhibitionDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_exhibition_discount_details_car. With a non-null root and attachToRoot
        // set to true, the view is added to root before this method returns.
        return (ExhibitionDiscountBinding)android.databinding.DataBindingUtil.<ExhibitionDiscountBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_car, root, attachToRoot, bindingComponent);    }
    @NonNull
    public static ExhibitionDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ExhibitionDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent and no attach step, so the caller is responsible for placing the returned
        // root view.
        return (ExhibitionDiscountBinding)android.databinding.DataBindingUtil.<ExhibitionDiscountBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_car, null, false, bindingComponent);    }
    public static ExhibitionDiscountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }
    public static ExhibitionDiscountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that already exists. That view must come from the car layout, because this
        // layout id selects the binding class that is built.
        return (ExhibitionDiscountBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_car);
    }
}
