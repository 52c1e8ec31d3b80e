/*
 * Base type for the pie_chart_legend_item layout binding. It holds a CustomTextView, a TextView
 * and a bindable PieLegendItemViewHolder. Static inflate overloads create the layout through
 * DataBindingUtil and cast the result to this type. bind wraps an existing view of that layout,
 * and subclasses implement setViewHolder.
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
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.chart.PieLegendItemViewHolder;

public abstract class PieLegendItemBinding extends ViewDataBinding {
    /**
     * Holder stored by setViewHolder; it stays null until then.
     */
    @android.databinding.Bindable
    protected PieLegendItemViewHolder viewHolder;
    @NonNull
    public final CustomTextView dianView;
    @NonNull
    public final TextView textView;
    /**
     * Views are located by the subclass and handed in order: dianView first, then textView.
     */
    protected PieLegendItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView dianView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dianView = dianView;
        this.textView = textView;
    }
    /**
     * Subclasses decide whether storing the holder also triggers a view refresh.
     */
    public abstract void setViewHolder(@Nullable PieLegendItemViewHolder viewHolder);
    @Nullable
    public PieLegendItemViewHolder getViewHolder() {
        return viewHolder;
    }
    @NonNull
    public static PieLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PieLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root lets the inflater apply that parent's layout params even when
        // attachToRoot is false.
        return (PieLegendItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pie_chart_legend_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PieLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PieLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches getRoot() itself.
        return (PieLegendItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pie_chart_legend_item, null, false, bindingComponent);
    }
    public static PieLegendItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PieLegendItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be inflated from pie_chart_legend_item so the layout id lookup yields this
        // type.
        return (PieLegendItemBinding)bind(bindingComponent, view, R.layout.pie_chart_legend_item);
    }
}
