/*
 * Declares the three view handles of tab_item_view (a navigation view, the root layout and the
 * label) and the usual static inflate and bind entry points. Each entry point without a component
 * falls back to DataBindingUtil's default component. There are no bindable variables, and the
 * concrete subclass only supplies the views.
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
 * Binding for tab_item_view.
 */
public abstract class TabItemViewBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View navigation;

    /**
     * rootLayout is the layout's root view; the concrete subclass passes slot 0 of its bindings
     * array here.
     */
    @NonNull
    public final android.view.View rootLayout;

    @NonNull
    public final android.widget.TextView showText;

    protected TabItemViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View navigation
            , android.view.View rootLayout
            , android.widget.TextView showText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.rootLayout = rootLayout;
        this.showText = showText;
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new view is added to root; otherwise root only provides
        // layout parameters.
        return (TabItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.tab_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attachment, the caller places the returned root view itself.
        return (TabItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.tab_item_view, null, false, bindingComponent);
    }

    public static TabItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view created from tab_item_view rather than inflating a new one.
        return (TabItemViewBinding) bind(bindingComponent, view, R.layout.tab_item_view);
    }
}
