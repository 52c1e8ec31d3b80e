/*
 * Declares the abstract binding for the statistics item layout, exposing two CustomTextView fields
 * and a bindable TableItemViewHolder item; concrete subclasses such as TableItemBinding supply the
 * view instances and setItem. The static inflate and bind overloads all resolve to the same layout
 * resource. The shorter forms fill in the default DataBindingComponent and, where no parent is
 * given, inflate detached with a null root and attachToRoot false. Callers receive the result cast
 * to this type.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.table.TableItemViewHolder;

public abstract class PrizeForwardStatisticsItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView firstTextView;
    /**
     * Written by the subclass setItem and read back through getItem; it stays null until set.
     */
    @Bindable
    protected TableItemViewHolder mItem;
    @NonNull
    public final CustomTextView secondTextView;

    public abstract void setItem(@Nullable TableItemViewHolder tableItemViewHolder);

    /**
     * Both text views arrive already resolved from the layout, and localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected PrizeForwardStatisticsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView firstTextView, CustomTextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Nullable
    public TableItemViewHolder getItem() {
        return this.mItem;
    }

    @NonNull
    public static PrizeForwardStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the parent only supplies layout parameters
        // and the returned binding's root is not added to it.
        return (PrizeForwardStatisticsItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_transmission_of_statistics_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeForwardStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PrizeForwardStatisticsItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_transmission_of_statistics_item, null, false, bindingComponent);
    }

    public static PrizeForwardStatisticsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeForwardStatisticsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and the
        // cast assumes that layout produced the view.
        return (PrizeForwardStatisticsItemBinding) bind(bindingComponent, view, R.layout.fragment_prize_forward_transmission_of_statistics_item);
    }
}
