/*
 * Gives typed access to the views of item_customer_detail_car_name, which are two text views and a
 * progress bar. Each inflate overload ends in DataBindingUtil.inflate with that layout id, and
 * each bind overload ends in ViewDataBinding.bind with it. In both cases the result is cast to
 * this type, and the shorter overloads only fill in the default binding component or a null
 * parent. The final view fields are set once, in the protected constructor.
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

public abstract class CustomerDetailCarNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView caskTimes;

    @NonNull
    public final ProgressBar progress;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
     * fields by it. The three views arrive already cast by the caller.
     */
    protected CustomerDetailCarNameBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView carName, TextView caskTimes, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.carName = carName;
        this.caskTimes = caskTimes;
        this.progress = progress;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout params for the new root view.
     */
    @NonNull
    public static CustomerDetailCarNameBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailCarNameBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarNameBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerDetailCarNameBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the returned root view has no parent and is attached nowhere until
     * the caller adds it.
     */
    @NonNull
    public static CustomerDetailCarNameBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarNameBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_customer_detail_car_name, null, false, bindingComponent);
    }

    public static CustomerDetailCarNameBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding the view already holds, or creates one for item_customer_detail_car_name
     * if it has none yet.
     */
    public static CustomerDetailCarNameBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerDetailCarNameBinding)bind(bindingComponent, view, R.layout.item_customer_detail_car_name);
    }
}
