/*
 * Typed handle on the item_star_zh layout, exposing its name view and holding one bindable
 * StarZhPolo value. Callers set that value through setPolo, which the concrete subclass implements
 * so it can mark the binding dirty and request a rebind. getPolo returns whatever was last set.
 * The static inflate and bind overloads all reach DataBindingUtil with this layout's id, filling
 * in the default DataBindingComponent when none is given.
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
 * Binding for item_star_zh.
 */
public abstract class StarZhItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameView;

    /**
     * Written only through setPolo, so that change notification and dirty marking stay in step
     * with the stored value. It is null until first set.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.StarZhPolo polo;

    protected StarZhItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView nameView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind. Callers should not
     * write the field directly.
     */
    public abstract void setPolo(@Nullable com.melvitra.kcwc.mvp.model.StarZhPolo polo);

    @Nullable
    public com.melvitra.kcwc.mvp.model.StarZhPolo getPolo() {
        // The value may be null, either before any setPolo call or after setPolo(null).
        return polo;
    }

    @NonNull
    public static StarZhItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StarZhItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil constructs the binding registered for
        // R.layout.item_star_zh.
        return (StarZhItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_star_zh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StarZhItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StarZhItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is supplied, so the root is detached and has no layout params from a
        // container.
        return (StarZhItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_star_zh, null, false, bindingComponent);
    }

    public static StarZhItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StarZhItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_star_zh so that nameView can be found by its tag.
        return (StarZhItemBinding) bind(bindingComponent, view, R.layout.item_star_zh);
    }
}
