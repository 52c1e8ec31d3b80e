/*
 * Declares the binding for the chart_item layout: two CustomTextView fields, one TextView and a
 * bindable ChartItemViewHolder item. getItem returns whatever setItem last stored, and the
 * subclass also uses that item for clicks. setItem is abstract so the subclass can record the
 * change and schedule a rebind. The static inflate and bind overloads all reach DataBindingUtil
 * with R.layout.chart_item, using the default binding component when none is passed.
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

public abstract class ChartItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView labelText;
    /**
     * This is a bindable property; ChartItemBindingImpl reports each change with
     * notifyPropertyChanged(50).
     */
    @Bindable
    protected ChartItemViewHolder mItem;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final CustomTextView valueText;

    protected ChartItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvitra.kcwc.view.CustomTextView labelText
        , com.melvitra.kcwc.view.CustomTextView valueText
        , android.widget.TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @Nullable
    public ChartItemViewHolder getItem() {
        // Returns null until setItem has first been called.
        return mItem;
    }

    /**
     * ChartItemBindingImpl stores the item, sets dirty bit 0x1, notifies property 50 and requests
     * a rebind.
     */
    public abstract void setItem(@Nullable ChartItemViewHolder item);

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.<ChartItemBinding>inflate(inflater, R.layout.chart_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is returned detached and without parent layout parameters.
        return android.databinding.DataBindingUtil.<ChartItemBinding>inflate(inflater, R.layout.chart_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated chart_item layout.
     */
    public static ChartItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view is of this type.
        return (ChartItemBinding)bind(bindingComponent, view, R.layout.chart_item);
    }
}
