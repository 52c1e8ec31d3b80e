/*
 * Gives typed access to the views of item_customer_detail_car_series: the carName and caskTimes
 * text views and a progress bar. Every inflate or bind overload passes that layout id to the data
 * binding library and casts the result back to this type. Overloads that take no component use
 * DataBindingUtil's default one. The view fields are final and filled once in the protected
 * constructor, so a binding keeps the same views for its whole life.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CustomerDetailCarSeriesBinding extends ViewDataBinding {

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView caskTimes;

    @NonNull
    public final ProgressBar progress;

    protected CustomerDetailCarSeriesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView carName, TextView caskTimes, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.carName = carName;
        this.caskTimes = caskTimes;
        this.progress = progress;
    }

    @NonNull
    public static CustomerDetailCarSeriesBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * bindingComponent may be null. With attachToRoot false, root is used only for the new view's
     * layout params.
     */
    @NonNull
    public static CustomerDetailCarSeriesBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarSeriesBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_series, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerDetailCarSeriesBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static CustomerDetailCarSeriesBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarSeriesBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_series, null, false, bindingComponent);
    }

    public static CustomerDetailCarSeriesBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding already held by the view, or creates one for
     * item_customer_detail_car_series.
     */
    public static CustomerDetailCarSeriesBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarSeriesBinding)bind(bindingComponent, view, R.layout.item_customer_detail_car_series);
    }
}
