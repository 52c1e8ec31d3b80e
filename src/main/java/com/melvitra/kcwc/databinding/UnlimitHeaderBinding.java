/*
 * Declares the single label handle of body_unlimit_header and the static inflate and bind entry
 * points. Overloads without a component use DataBindingUtil's default component, and the concrete
 * subclass supplies the view. No variable is declared.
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
 * Binding for body_unlimit_header.
 */
public abstract class UnlimitHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView showText;

    /**
     * localFieldCount comes from the subclass, which passes 0.
     */
    protected UnlimitHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView showText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.showText = showText;
    }

    @NonNull
    public static UnlimitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnlimitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the header is added to root; with false, root is used only for
        // layout parameters.
        return (UnlimitHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.body_unlimit_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnlimitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnlimitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the view detached for the caller to add.
        return (UnlimitHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.body_unlimit_header, null, false, bindingComponent);
    }

    public static UnlimitHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UnlimitHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing body_unlimit_header root view instead of inflating a new one.
        return (UnlimitHeaderBinding) bind(bindingComponent, view, R.layout.body_unlimit_header);
    }
}
