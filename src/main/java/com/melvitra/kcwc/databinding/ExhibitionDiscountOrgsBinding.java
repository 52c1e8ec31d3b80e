/*
 * Declares the binding for the organisations section of the exhibition discount details. It
 * exposes title, subtitle and count texts, a CustomTextView description, a RecyclerView, two
 * divider views and the ConstraintLayout root, plus one bindable ExhibitorListHolder. The view
 * references are final and set once in the constructor. The holder is written through the
 * subclass's setHolder and read back with getHolder. The static inflate and bind overloads all
 * build instances for R.layout.fragment_exhibition_discount_details_orgs through DataBindingUtil,
 * using the default DataBindingComponent when the caller gives none.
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
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * 车展钜惠，机构
 */
public abstract class ExhibitionDiscountOrgsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CustomTextView descView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView countView;
    /**
     * Plain View dividers, each set once from its own constructor parameter.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Null until setHolder runs. It is a different holder type from the one used by the
     * normal-discount and event-series bindings.
     */
    @Bindable
    protected ExhibitorListHolder holder;

    /**
     * The eight views arrive in this fixed order after the local field count, so a subclass must
     * pass them in the same sequence.
     */
    protected ExhibitionDiscountOrgsBinding(DataBindingComponent _bindingComponent, View _root,
                                            int _localFieldCount, TextView titleView, TextView subtitleView, CustomTextView descView, ConstraintLayout root, RecyclerView recyclerView, TextView countView, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descView = descView;
        this.root = root;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Left abstract so the concrete binding decides whether storing a holder also queues a rebind.
     */
    public abstract void setHolder(@Nullable ExhibitorListHolder holder);
    @Nullable
    public ExhibitorListHolder getHolder() {
        return holder;
    }

    @NonNull
    public static ExhibitionDiscountOrgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only this overload and the two-argument one below actually inflate; the others delegate with
     * the default component.
     */
    @NonNull
    public static ExhibitionDiscountOrgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountOrgsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_orgs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitionDiscountOrgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root is not attached and gets no parent layout
     * params.
     */
    @NonNull
    public static ExhibitionDiscountOrgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountOrgsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_orgs, null, false, bindingComponent);
    }
    public static ExhibitionDiscountOrgsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout and casts the result to this binding type.
     */
    public static ExhibitionDiscountOrgsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountOrgsBinding)bind(bindingComponent, view, R.layout.fragment_exhibition_discount_details_orgs);
    }
}
