/*
 * Declares the binding for the event-series item layout. It holds references to the layout's text
 * view, two CustomTextView backgrounds and ConstraintLayout root, plus one bindable
 * NormalDiscountHolder. The static inflate and bind overloads build an instance through
 * DataBindingUtil. Every overload targets
 * R.layout.fragment_exhibition_discount_details_event_series_item, and the concrete subclass
 * supplies setHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * 车展钜惠 活动系列
 */
public abstract class ExhibitionDiscountEventSeriesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final CustomTextView normalBg;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomTextView selectBg;

    /**
     * Stored by the subclass's setHolder. getHolder returns it unchanged, so it reads null before
     * any holder is set.
     */
    @Bindable
    protected NormalDiscountHolder holder;

    /**
     * The subclass resolves the view arguments from its bindings array before calling this.
     * ViewDataBinding uses _localFieldCount to size its tracking of observed fields.
     */
    protected ExhibitionDiscountEventSeriesItemBinding(DataBindingComponent _bindingComponent, View _root,
                                                       int _localFieldCount, TextView content, CustomTextView normalBg, ConstraintLayout root, CustomTextView selectBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.normalBg = normalBg;
        this.root = root;
        this.selectBg = selectBg;
    }
    public abstract void setHolder(@Nullable NormalDiscountHolder holder);
    @Nullable
    public NormalDiscountHolder getHolder() {
        return holder;
    }

    /**
     * Fills in the default DataBindingComponent. With attachToRoot true the new view is added to
     * root; otherwise root only supplies layout params.
     */
    @NonNull
    public static ExhibitionDiscountEventSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionDiscountEventSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountEventSeriesItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_event_series_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the returned view is detached and gets no parent layout
     * params.
     */
    @NonNull
    public static ExhibitionDiscountEventSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionDiscountEventSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountEventSeriesItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_event_series_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static ExhibitionDiscountEventSeriesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view belongs to this layout, since the layout id passed here is fixed.
     */
    public static ExhibitionDiscountEventSeriesItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountEventSeriesItemBinding)bind(bindingComponent, view, R.layout.fragment_exhibition_discount_details_event_series_item);
    }
}
