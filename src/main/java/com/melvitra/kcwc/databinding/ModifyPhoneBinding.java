/*
 * Declares the typed holder for the activity_modify_phone layout. It holds two EditText fields, a
 * back ImageButton, a title TextView and a TextView function button, plus a bindable activity
 * property of type SetpwdVercodeActivity. A subclass constructor fills the view fields once. The
 * activity reference is stored by the subclass's setActivity and read back through getActivity.
 * The static inflate and bind overloads resolve the binding by layout id, and those without a
 * component pass the default DataBindingComponent.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.setting.SetpwdVercodeActivity;

public abstract class ModifyPhoneBinding extends ViewDataBinding {
    @Bindable
    protected SetpwdVercodeActivity activity;
    @NonNull
    public final EditText pwdOne;
    @NonNull
    public final EditText pwdTwo;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView functionButton;
    /**
     * The two EditTexts come first and functionButton last. Because the EditTexts share a type, as
     * do the two TextViews, a swapped argument in the subclass call would still compile and cast
     * without error.
     */
    protected ModifyPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText pwdOne, EditText pwdTwo, ImageButton backButton, TextView titleText, TextView functionButton) {
        super(bindingComponent, root, localFieldCount);
        this.pwdOne = pwdOne;
        this.pwdTwo = pwdTwo;
        this.backButton = backButton;
        this.titleText = titleText;
        this.functionButton = functionButton;
    }
    @Nullable
    public SetpwdVercodeActivity getActivity() {
        // Returns null before any setActivity call.
        return activity;
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id being registered to a ModifyPhoneBinding subclass.
        return (ModifyPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ModifyPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_phone, null, false, bindingComponent);
    }
    public static ModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ModifyPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_modify_phone, or the cast fails.
        return (ModifyPhoneBinding)bind(bindingComponent, view, R.layout.activity_modify_phone);
    }
    /**
     * The subclass implements this by storing the reference only; setVariable routes here for its
     * single accepted id.
     */
    public abstract void setActivity(@Nullable SetpwdVercodeActivity activity);
}
