/*
 * Declares the typed holder for the activity_model_list layout. It exposes a ListView and a title
 * bar, typed as plain View, as final fields that a subclass constructor sets once. The static
 * inflate and bind overloads resolve the binding through DataBindingUtil or ViewDataBinding by
 * that layout id. Those without a component pass the default one and delegate, so all creation
 * flows through two calls.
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
import android.widget.ListView;

import com.melvitra.kcwc.R;

public abstract class ModelListBinding extends ViewDataBinding {
    @NonNull
    public final ListView list;
    @NonNull
    public final View titleBar;
    /**
     * titleBar is typed as View, so a caller that needs a specific widget must cast it.
     * localFieldCount passes to ViewDataBinding unchanged.
     */
    protected ModelListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ListView list, View titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params; with true, the inflated root is
        // also added as its child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds because the binding returned for this layout id is a ModelListBinding
        // subclass.
        return (ModelListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_model_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root element's layout attributes are not resolved against any
        // container.
        return (ModelListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_model_list, null, false, bindingComponent);
    }
    public static ModelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ModelListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_model_list, because another layout's
        // root yields a binding of a different type and the cast throws.
        return (ModelListBinding)bind(bindingComponent, view, R.layout.activity_model_list);
    }
}
