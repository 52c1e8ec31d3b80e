/*
 * Declares the binding type for the fragment_for_cars_over_tip_window layout. It holds a bound
 * TipPopWindow and final references to six views. Every inflate overload ends in
 * DataBindingUtil.inflate and every bind overload in ViewDataBinding.bind, all with
 * R.layout.fragment_for_cars_over_tip_window, and the result is cast to this type. A subclass
 * implements setTipPopWindow, and the getter reads the protected field.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.TipPopWindow;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentForCarsOverTipWindowBinding extends ViewDataBinding {

    @Bindable
    protected TipPopWindow mTipPopWindow;

    /**
     * Fields do not follow the parameters. buy is stored as showText, des as actionText, myText as
     * contentText, and the parameter named showText as cancelText. A caller must therefore keep
     * this exact argument order.
     */
    protected FragmentForCarsOverTipWindowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTextView buy, ImageView close, TextView des, TextView myText, TextView showText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.showText = buy;
        this.closeImage = close;
        this.actionText = des;
        this.contentText = myText;
        this.cancelText = showText;
        this.titleText = title;
    }

    public abstract void setTipPopWindow(@Nullable TipPopWindow tipPopWindow);

    @Nullable
    public TipPopWindow getTipPopWindow() {
        return mTipPopWindow;
    }

    @NonNull
    public final CustomTextView showText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView titleText;

    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static FragmentForCarsOverTipWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static FragmentForCarsOverTipWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverTipWindowBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars_over_tip_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForCarsOverTipWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentForCarsOverTipWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverTipWindowBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars_over_tip_window, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated tip-window view using the default component.
     */
    public static FragmentForCarsOverTipWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForCarsOverTipWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverTipWindowBinding) bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_for_cars_over_tip_window);
    }

}
