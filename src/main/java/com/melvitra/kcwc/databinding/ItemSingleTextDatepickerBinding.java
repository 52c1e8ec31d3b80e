/*
 * Declares the typed binding for the item_single_text_for_datepicker row, with one bindable
 * SingleTextSelectEntity and static factories for creating it. Every inflate and bind overload
 * ends in DataBindingUtil or ViewDataBinding with this layout's resource id and casts the result
 * to this type. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem and copies the
 * entity's fields onto the row's views.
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

/**
 * Binding for item_single_text_for_datepicker.
 */
public abstract class ItemSingleTextDatepickerBinding extends ViewDataBinding {

    /**
     * Writing this field directly skips the dirty flag and rebind that setItem performs, so the
     * views would not refresh.
     */
    @Bindable
    protected com.melvitra.kcwc.entity.SingleTextSelectEntity item;

    protected ItemSingleTextDatepickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The implementation stores the entity, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.entity.SingleTextSelectEntity item);

    @Nullable
    public com.melvitra.kcwc.entity.SingleTextSelectEntity getItem() {
        return item;
    }

    @NonNull
    public static ItemSingleTextDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleTextDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params; with attachToRoot true the inflated row is also added to
        // root.
        return (ItemSingleTextDatepickerBinding) DataBindingUtil.inflate(inflater, R.layout.item_single_text_for_datepicker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSingleTextDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleTextDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return (ItemSingleTextDatepickerBinding) DataBindingUtil.inflate(inflater, R.layout.item_single_text_for_datepicker, null, false, bindingComponent);
    }

    public static ItemSingleTextDatepickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSingleTextDatepickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over a view that is already inflated; the layout id selects which
        // concrete binding is created.
        return (ItemSingleTextDatepickerBinding) bind(bindingComponent, view, R.layout.item_single_text_for_datepicker);
    }
}
