/*
 * Abstract binding for the number_picker2 layout. It exposes decrease and increase ImageViews, a
 * value TextView and a bindable NumberPicker, and subclasses implement setNumberPickerListener.
 * The inflate overloads all end in DataBindingUtil.inflate with that layout, and the bind
 * overloads wrap a view that is already inflated. Overloads without a DataBindingComponent use
 * DataBindingUtil's default.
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
import com.melvitra.kcwc.common.NumberPicker;

public abstract class NumberPickerBinding extends ViewDataBinding {

    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view, and it also receives the view when
        // attachToRoot is true.
        return DataBindingUtil.<NumberPickerBinding>inflate(inflater, R.layout.number_picker2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout params.
        return DataBindingUtil.<NumberPickerBinding>inflate(inflater, R.layout.number_picker2, null, false, bindingComponent);
    }
    public static NumberPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NumberPickerBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class choose the binding, and the cast expects that binding
        // to be a NumberPickerBinding.
        return (NumberPickerBinding)bind(bindingComponent, view, R.layout.number_picker2);
    }

    @NonNull
    public final ImageView decreaseButton;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView increaseButton;

    @Bindable
    protected NumberPicker numberPickerListener;

    /**
     * localFieldCount is how many observable fields the subclass tracks. The views come cast from
     * the subclass's bindings array.
     */
    protected NumberPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView decreaseButton, TextView valueText, ImageView increaseButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = decreaseButton;
        this.valueText = valueText;
        this.increaseButton = increaseButton;
    }
    /**
     * Subclasses decide whether setting the picker also requests a rebind.
     */
    public abstract void setNumberPickerListener(@Nullable NumberPicker numberPickerListener);

    @Nullable
    public NumberPicker getNumberPickerListener() {
        return numberPickerListener;
    }
}
