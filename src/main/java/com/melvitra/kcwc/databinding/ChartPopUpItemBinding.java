/*
 * Declares the binding for the chart_pop_up_item layout: a name TextView, a CustomTextView value
 * and a unit TextView, plus a bindable ChartItemViewHolder item, the same holder type the
 * chart_item binding uses. getItem returns what the subclass's setItem last stored, and setItem is
 * abstract. The static inflate and bind overloads all reach DataBindingUtil with
 * R.layout.chart_pop_up_item, filling in the default binding component when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ChartPopUpItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    /**
     * This is a bindable property written by the subclass's setItem; it is null until that is
     * first called.
     */
    @Bindable
    protected ChartItemViewHolder mItem;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final CustomTextView valueText;

    protected ChartPopUpItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText
        , com.melvitra.kcwc.view.CustomTextView valueText
        , android.widget.TextView unitText) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @Nullable
    public ChartItemViewHolder getItem() {
        return mItem;
    }

    /**
     * Left to a subclass, which decides whether setting the item marks views dirty and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable ChartItemViewHolder item);

    @NonNull
    public static ChartPopUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartPopUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.<ChartPopUpItemBinding>inflate(inflater, R.layout.chart_pop_up_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChartPopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartPopUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is returned detached and without parent layout parameters.
        return android.databinding.DataBindingUtil.<ChartPopUpItemBinding>inflate(inflater, R.layout.chart_pop_up_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated chart_pop_up_item layout.
     */
    public static ChartPopUpItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartPopUpItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view is of this type.
        return (ChartPopUpItemBinding)bind(bindingComponent, view, R.layout.chart_pop_up_item);
    }
}
