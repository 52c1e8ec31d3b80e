/*
 * Gives fragment code typed references to twenty-five views of the fragment_release_sale_two_step
 * layout. The abstract class stores whatever views a subclass constructor passes, in a fixed
 * parameter order. FragmentReleaseSaleTwoStepBindingImpl supplies them from its bindings array and
 * keeps the layout's root LinearLayout private, so the root is not exposed here. The static
 * inflate and bind methods hand this layout's resource id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result to this type. The overloads without a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Sale step two
 */
public abstract class FragmentReleaseSaleTwoStepBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutSaleText;
    /**
     * Typed as CheckBox, so callers can read and set its checked state without a cast.
     */
    @NonNull
    public final CheckBox acceptCheckBox;
    @NonNull
    public final RelativeLayout acceptLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView brandAddressText;
    @NonNull
    public final TextView goodsBuyTimeValue;
    @NonNull
    public final TextView goodsOffTimeValue;
    @NonNull
    public final RelativeLayout brandLayout;
    @NonNull
    public final TextView carTypeText;
    @NonNull
    public final RelativeLayout carTypeLayout;
    @NonNull
    public final TextView classifyNameText;
    @NonNull
    public final RelativeLayout classifyLayout;
    @NonNull
    public final RelativeLayout goodsBuyTimeLayout;
    /**
     * goodsSpec, mileValue, ownerPhone and priceValue are the four EditText fields. Their contents
     * come back from getText() as an Editable, not a String.
     */
    @NonNull
    public final EditText goodsSpec;
    @NonNull
    public final LinearLayout goodsInfoCarLayout;
    @NonNull
    public final RelativeLayout goodsInfoOtherLayout;
    @NonNull
    public final TextView goodsLocationText;
    @NonNull
    public final RelativeLayout goodsLocationLayout;
    @NonNull
    public final RelativeLayout goodsOffTimeLayout;
    /**
     * Typed as Button. The concrete binding's executeBindings sets no listener, so any click
     * handling has to be attached by the code that holds this binding.
     */
    @NonNull
    public final Button releaseButton;
    @NonNull
    public final EditText mileValue;
    @NonNull
    public final EditText ownerPhone;
    @NonNull
    public final TextView priceUnitText;
    @NonNull
    public final EditText priceValue;
    /**
     * priceValueHint and priceUnitText are plain TextViews beside the priceValue EditText. Their
     * text is not tied to what the user types unless other code sets it.
     */
    @NonNull
    public final TextView priceValueHint;

    /**
     * Parameters must arrive in exactly this order. Nine are RelativeLayouts and nine are
     * TextViews, so swapping two of one type compiles and silently binds the wrong view to a
     * field.
     */
    protected FragmentReleaseSaleTwoStepBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView aboutSaleText, CheckBox acceptCheckBox, RelativeLayout acceptLayout, RelativeLayout bottomLayout,
            TextView brandAddressText, TextView goodsBuyTimeValue, TextView goodsOffTimeValue,
            RelativeLayout brandLayout, TextView carTypeText, RelativeLayout carTypeLayout,
            TextView classifyNameText, RelativeLayout classifyLayout, RelativeLayout goodsBuyTimeLayout,
            EditText goodsSpec, LinearLayout goodsInfoCarLayout, RelativeLayout goodsInfoOtherLayout,
            TextView goodsLocationText, RelativeLayout goodsLocationLayout, RelativeLayout goodsOffTimeLayout,
            Button releaseButton, EditText mileValue, EditText ownerPhone, TextView priceUnitText,
            EditText priceValue, TextView priceValueHint) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.aboutSaleText = aboutSaleText;
        this.acceptCheckBox = acceptCheckBox;
        this.acceptLayout = acceptLayout;
        this.bottomLayout = bottomLayout;
        this.brandAddressText = brandAddressText;
        this.goodsBuyTimeValue = goodsBuyTimeValue;
        this.goodsOffTimeValue = goodsOffTimeValue;
        this.brandLayout = brandLayout;
        this.carTypeText = carTypeText;
        this.carTypeLayout = carTypeLayout;
        this.classifyNameText = classifyNameText;
        this.classifyLayout = classifyLayout;
        this.goodsBuyTimeLayout = goodsBuyTimeLayout;
        this.goodsSpec = goodsSpec;
        this.goodsInfoCarLayout = goodsInfoCarLayout;
        this.goodsInfoOtherLayout = goodsInfoOtherLayout;
        this.goodsLocationText = goodsLocationText;
        this.goodsLocationLayout = goodsLocationLayout;
        this.goodsOffTimeLayout = goodsOffTimeLayout;
        this.releaseButton = releaseButton;
        this.mileValue = mileValue;
        this.ownerPhone = ownerPhone;
        this.priceUnitText = priceUnitText;
        this.priceValue = priceValue;
        this.priceValueHint = priceValueHint;
    }

    /**
     * Inflates fragment_release_sale_two_step under an optional parent. attachToRoot decides
     * whether the tree is added to root or root only lends layout parameters.
     */
    @NonNull
    public static FragmentReleaseSaleTwoStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while this layout id maps to a subclass of this type; otherwise it
     * throws ClassCastException.
     */
    @NonNull
    public static FragmentReleaseSaleTwoStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleTwoStepBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_two_step, root, attachToRoot, bindingComponent);
    }

    /**
     * Default-component shortcut for the detached form below.
     */
    @NonNull
    public static FragmentReleaseSaleTwoStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false, so the returned tree is not attached. The caller must add
     * binding.getRoot() to a parent itself, for example by returning it from onCreateView.
     */
    @NonNull
    public static FragmentReleaseSaleTwoStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleTwoStepBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_two_step, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from this layout, using the default component.
     */
    public static FragmentReleaseSaleTwoStepBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the static ViewDataBinding.bind with this layout id, and the cast narrows the
     * returned ViewDataBinding.
     */
    public static FragmentReleaseSaleTwoStepBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleTwoStepBinding)bind(bindingComponent, view, R.layout.fragment_release_sale_two_step);
    }
}
