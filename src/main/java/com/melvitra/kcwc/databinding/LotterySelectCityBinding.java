/*
 * Declares the single titleText view of item_lottery_select_city and the static factories for it.
 * The overloads without a component fill in DataBindingUtil's default and delegate, so every path
 * ends in DataBindingUtil.inflate or the inherited bind with this layout's id, and the result is
 * cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class LotterySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * The subclass passes the title view found by its own view mapping; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected LotterySelectCityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
    @NonNull
    public static LotterySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotterySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, a non-null root is used only for layout parameters; when
        // true the view is added to it.
        return (LotterySelectCityBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.item_lottery_select_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LotterySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LotterySelectCityBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached view without parent-derived layout parameters.
        return (LotterySelectCityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lottery_select_city, null, false, bindingComponent);
    }
    public static LotterySelectCityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotterySelectCityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses this layout's id so the inherited bind can find or build the matching binding for
        // view.
        return (LotterySelectCityBinding)bind(bindingComponent, view, R.layout.item_lottery_select_city);
    }
}
