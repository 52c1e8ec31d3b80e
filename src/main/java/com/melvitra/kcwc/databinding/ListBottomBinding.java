/*
 * Abstract binding for the list_bottom layout, holding its one id-bearing TextView. Its static
 * inflate and bind factories hand the layout id to DataBindingUtil or the inherited bind and cast
 * the result. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for list_bottom.
 */
public abstract class ListBottomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textShow;

    /**
     * textShow arrives already located by the concrete subclass. localFieldCount is forwarded
     * unchanged.
     */
    protected ListBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView textShow
            ) {
        super(bindingComponent, root, localFieldCount);
        this.textShow = textShow;
    }

    @NonNull
    public static ListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new tree is added to root. With it false, root only shapes
        // its layout parameters.
        return (ListBottomBinding) DataBindingUtil.inflate(inflater, R.layout.list_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as passing a null root with attachToRoot false, so the caller must add the returned
        // root view to a parent itself.
        return (ListBottomBinding) DataBindingUtil.inflate(inflater, R.layout.list_bottom, null, false, bindingComponent);
    }

    public static ListBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on the root of an already inflated list_bottom tree. The result is cast to
        // this type.
        return (ListBottomBinding) bind(bindingComponent, view, R.layout.list_bottom);
    }
}
