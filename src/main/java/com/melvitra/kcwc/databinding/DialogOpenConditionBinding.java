/*
 * Binds dialog_open_condition and exposes two text views as final fields, set once in the
 * constructor. Inflate overloads create the layout through DataBindingUtil, and bind overloads
 * wrap a view already inflated from it. Each overload casts the result to this type, and those
 * without a component use DataBindingUtil's default.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class DialogOpenConditionBinding extends ViewDataBinding {

    /**
     * The subclass fills this from slot 1 of its mapped array.
     */
    @NonNull
    public final TextView openAuto;

    /**
     * The subclass fills this from slot 2 of its mapped array.
     */
    @NonNull
    public final TextView openPerson;

    /**
     * The subclass passes 0 for localFieldCount because it observes no fields.
     */
    protected DialogOpenConditionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView openAuto, TextView openPerson) {
        super(bindingComponent, root, localFieldCount);
        this.openAuto = openAuto;
        this.openPerson = openPerson;
    }

    @NonNull
    public static DialogOpenConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogOpenConditionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_open_condition, parent, attachToParent, component);
    }

    @NonNull
    public static DialogOpenConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (DialogOpenConditionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_open_condition, null, false, component);
    }

    public static DialogOpenConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library create the binding class registered for
     * dialog_open_condition.
     */
    public static DialogOpenConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogOpenConditionBinding)bind(component, view, R.layout.dialog_open_condition);
    }
}
