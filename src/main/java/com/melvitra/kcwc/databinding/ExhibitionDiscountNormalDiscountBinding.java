/*
 * Declares the binding for the normal-discount block of the exhibition discount details. It
 * exposes a title, a tip text, a CustomTextView icon, a RecyclerView and the ConstraintLayout
 * root, plus one bindable NormalDiscountHolder. The subclass supplies setHolder and the view
 * references. Callers get instances through the static inflate and bind overloads, which all
 * target R.layout.fragment_exhibition_discount_details_normal_discount through DataBindingUtil and
 * use the default DataBindingComponent when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * 车展钜惠 优惠
 */
public abstract class ExhibitionDiscountNormalDiscountBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountTitle;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Resolved by the subclass from R.id.rv.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tip;
    @NonNull
    public final CustomTextView youhuiIcon;

    /**
     * Null until setHolder stores one. The event-series item binding uses the same holder type.
     */
    @Bindable
    protected NormalDiscountHolder holder;

    /**
     * The five views must arrive in this order, because the subclass casts each array slot to the
     * matching parameter type.
     */
    protected ExhibitionDiscountNormalDiscountBinding(DataBindingComponent _bindingComponent, View _root,
                                                      int _localFieldCount, TextView discountTitle, ConstraintLayout root, RecyclerView recyclerView, TextView tip, CustomTextView youhuiIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTitle = discountTitle;
        this.root = root;
        this.recyclerView = recyclerView;
        this.tip = tip;
        this.youhuiIcon = youhuiIcon;
    }
    /**
     * Left abstract so the concrete class decides what storing a holder does; getHolder only reads
     * the field.
     */
    public abstract void setHolder(@Nullable NormalDiscountHolder holder);
    @Nullable
    public NormalDiscountHolder getHolder() {
        return holder;
    }

    @NonNull
    public static ExhibitionDiscountNormalDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false and a non-null root, root only provides layout params for the
     * inflated view.
     */
    @NonNull
    public static ExhibitionDiscountNormalDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountNormalDiscountBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_normal_discount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitionDiscountNormalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent, so the returned view is unattached and has no parent layout params.
     */
    @NonNull
    public static ExhibitionDiscountNormalDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountNormalDiscountBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_normal_discount, null, false, bindingComponent);
    }
    /**
     * Binds an existing view hierarchy rather than inflating one, filling in the default
     * component.
     */
    public static ExhibitionDiscountNormalDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExhibitionDiscountNormalDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountNormalDiscountBinding)bind(bindingComponent, view, R.layout.fragment_exhibition_discount_details_normal_discount);
    }
}
