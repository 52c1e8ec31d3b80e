/*
 * Abstract binding for the month_select layout. It exposes three views and a bindable MonthPicker,
 * and subclasses supply setMonthPickerListener and decide how clicks reach the picker. The static
 * inflate overloads all end in DataBindingUtil.inflate with that layout, and the bind overloads
 * wrap a view that has already been inflated. Overloads without a DataBindingComponent use
 * DataBindingUtil's default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.MonthPicker;

public abstract class MonthSelectBinding extends ViewDataBinding {

    @NonNull
    public static MonthSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view, and it also receives the view when
        // attachToRoot is true.
        return DataBindingUtil.<MonthSelectBinding>inflate(inflater, R.layout.month_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MonthSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MonthSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MonthSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout params.
        return DataBindingUtil.<MonthSelectBinding>inflate(inflater, R.layout.month_select, null, false, bindingComponent);
    }
    public static MonthSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MonthSelectBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class pick the binding for the view, and the cast expects
        // that binding to be a MonthSelectBinding.
        return (MonthSelectBinding)bind(bindingComponent, view, R.layout.month_select);
    }

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final ImageView nextButton;

    @Bindable
    protected MonthPicker monthPickerListener;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The three views are
     * cast by the subclass from its bindings array.
     */
    protected MonthSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView prevButton, TextView monthText, ImageView nextButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.monthText = monthText;
        this.nextButton = nextButton;
    }
    public abstract void setMonthPickerListener(@Nullable MonthPicker monthPickerListener);

    @Nullable
    public MonthPicker getMonthPickerListener() {
        return monthPickerListener;
    }
}
