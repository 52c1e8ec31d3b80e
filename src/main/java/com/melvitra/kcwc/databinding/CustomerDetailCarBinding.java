/*
 * Typed handle to the activity_customer_detail_car layout: five LinearLayout sections, a
 * NestedScrollView, a car name label and a title bar with back, text and function views. Besides
 * the final view fields it holds one bindable Boolean. That value is read through getIsCar and
 * written through the abstract setIsCar, which a subclass implements. Instances come only from the
 * static inflate and bind overloads. These pass this layout id to DataBindingUtil and use the
 * default binding component when the caller gives none.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

public abstract class CustomerDetailCarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView carNameText;
    /**
     * Header items
     */
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FunctionView functionView;
    // title layout
    @NonNull
    public final RelativeLayout titleLayout;
    // variables
    @Bindable
    protected Boolean enabled;

    /**
     * Every view field is final and is set only here, from views a subclass gathers out of the
     * inflated layout. Any extra state, such as the bindable value, is left to the subclass and
     * the setter.
     */
    protected CustomerDetailCarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, NestedScrollView scrollView, TextView carNameText, ImageButton backButton, TextView titleText, FunctionView functionView, RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.scrollView = scrollView;
        this.carNameText = carNameText;
        this.backButton = backButton;
        this.titleText = titleText;
        this.functionView = functionView;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the bindable field as it is. It stays null until setIsCar stores a value, and the
     * annotation marks null as a legal result, so callers must handle it before unboxing.
     */
    @Nullable
    public Boolean getIsCar() {
        return enabled;
    }

    /**
     * A subclass decides how storing the value reaches the views. The parameter is marked
     * nullable, so null must be accepted.
     */
    public abstract void setIsCar(@Nullable Boolean enabled);

    @NonNull
    public static CustomerDetailCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent so any registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout is registered to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (CustomerDetailCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_detail_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (CustomerDetailCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_detail_car, null, false, bindingComponent);
    }

    public static CustomerDetailCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerDetailCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (CustomerDetailCarBinding) bind(bindingComponent, view, R.layout.activity_customer_detail_car);
    }
}
