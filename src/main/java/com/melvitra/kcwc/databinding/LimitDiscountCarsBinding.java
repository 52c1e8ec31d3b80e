/*
 * Holds typed references to the views of the fragment_limit_discount_details_cars layout, centred
 * on a RecyclerView list of cars, plus a bindable CarsHolder. Static inflate and bind overloads
 * fill in the default DataBindingComponent when none is given, pass the layout resource to
 * DataBindingUtil or ViewDataBinding.bind, and cast the result to this type. The bindable field is
 * named carsHolder while its accessors are setHolder and getHolder; the subclass implements the
 * setter and getHolder reads the field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Other bindings hold an instance of this type for the included cars layout and reach these views
 * through it.
 */
public abstract class LimitDiscountCarsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView carsList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Written by the subclass's setHolder; null until a holder is set.
     */
    @Bindable
    protected CarsHolder carsHolder;

    /**
     * Argument order is fixed: div becomes dividerTop and div1 becomes dividerBottom, so swapping
     * them swaps the two dividers.
     */
    protected LimitDiscountCarsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView carsList, TextView name, TextView count,
            CustomTextView description, ConstraintLayout contentLayout, View div, View div1) {
        super(bindingComponent, root, localFieldCount);
        this.carsList = carsList;
        this.nameText = name;
        this.countText = count;
        this.descriptionText = description;
        this.contentLayout = contentLayout;
        this.dividerTop = div;
        this.dividerBottom = div1;
    }

    public abstract void setHolder(@Nullable CarsHolder holder);

    @Nullable
    public CarsHolder getHolder() {
        return carsHolder;
    }

    @NonNull
    public static LimitDiscountCarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so this overload matches the four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountCarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if this layout's binding is of this type.
        return (LimitDiscountCarsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_cars, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LimitDiscountCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitDiscountCarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment: the caller must add the returned root to a container.
        return (LimitDiscountCarsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_cars, null, false, bindingComponent);
    }

    public static LimitDiscountCarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LimitDiscountCarsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (LimitDiscountCarsBinding)bind(bindingComponent, view, R.layout.fragment_limit_discount_details_cars);
    }
}
