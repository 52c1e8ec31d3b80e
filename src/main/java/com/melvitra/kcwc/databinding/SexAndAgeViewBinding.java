/*
 * Typed handle on the sex_and_age_view layout. It gives callers direct fields for the outer
 * container, the gender image and the year text, so they need no id lookups. Each inflate and bind
 * overload ends in DataBindingUtil with this layout's id, and the short forms supply the default
 * DataBindingComponent first. No variables are declared, so state lives only in the views
 * themselves.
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
 * Binding for sex_and_age_view.
 */
public abstract class SexAndAgeViewBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View container;

    @NonNull
    public final android.widget.ImageView genderImg;

    @NonNull
    public final android.widget.TextView yearText;

    /**
     * Called by the concrete subclass with views found in the inflated tree. The three view
     * arguments must arrive in container, image, text order.
     */
    protected SexAndAgeViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View container
            , android.widget.ImageView genderImg
            , android.widget.TextView yearText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.genderImg = genderImg;
        this.yearText = yearText;
    }

    @NonNull
    public static SexAndAgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SexAndAgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class tied to R.layout.sex_and_age_view, which is why
        // the cast to this type succeeds.
        return (SexAndAgeViewBinding) DataBindingUtil.inflate(inflater, R.layout.sex_and_age_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SexAndAgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SexAndAgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false means the root is neither attached nor
        // given a parent's layout params.
        return (SexAndAgeViewBinding) DataBindingUtil.inflate(inflater, R.layout.sex_and_age_view, null, false, bindingComponent);
    }

    public static SexAndAgeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SexAndAgeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view from this layout, whose tags let the library match container,
        // genderImg and yearText.
        return (SexAndAgeViewBinding) bind(bindingComponent, view, R.layout.sex_and_age_view);
    }
}
