/*
 * Declares the typed binding for body_personal_activity_action, exposing an icon, a title and the
 * layout's root as public view fields. It has no data variables. Static inflate and bind overloads
 * replace a missing component with DataBindingUtil.getDefaultComponent, then pass the layout
 * resource to DataBindingUtil. DataBindingUtil creates the concrete subclass, which supplies the
 * views to the constructor.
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
 * Binding for body_personal_activity_action.
 */
public abstract class PersonalActivityActionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.view.View rootLayout;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The parameter order is icon, root, title, and subclasses must pass their views in that order
     * because each is stored as is.
     */
    protected PersonalActivityActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , android.view.View rootLayout
            , android.widget.TextView titleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static PersonalActivityActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalActivityActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonalActivityActionBinding) DataBindingUtil.inflate(inflater, R.layout.body_personal_activity_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonalActivityActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalActivityActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the returned binding's root must be added to a
        // container by the caller.
        return (PersonalActivityActionBinding) DataBindingUtil.inflate(inflater, R.layout.body_personal_activity_action, null, false, bindingComponent);
    }

    public static PersonalActivityActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalActivityActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view by naming this layout's resource and casts the shared
        // result type to this class.
        return (PersonalActivityActionBinding) bind(bindingComponent, view, R.layout.body_personal_activity_action);
    }
}
