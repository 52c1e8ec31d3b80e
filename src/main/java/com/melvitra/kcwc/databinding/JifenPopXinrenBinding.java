/*
 * Abstract view holder for the jifen_pop_xinren layout: it keeps the layout's four id-bearing
 * views as final fields and offers static factories that either inflate the layout or attach to a
 * view tree that already exists. Each factory ends in DataBindingUtil or the inherited bind, which
 * build the concrete class registered for the layout id. The shorter overloads fill in the
 * component from DataBindingUtil.getDefaultComponent().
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
 * Binding for jifen_pop_xinren.
 */
public abstract class JifenPopXinrenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.view.View jumpTipView;

    @NonNull
    public final android.widget.TextView pointView;

    @NonNull
    public final android.widget.TextView textTipView;

    /**
     * Receives views that the subclass has already resolved. localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observable fields by it.
     */
    protected JifenPopXinrenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView actionButton
            , android.view.View jumpTipView
            , android.widget.TextView pointView
            , android.widget.TextView textTipView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.jumpTipView = jumpTipView;
        this.pointView = pointView;
        this.textTipView = textTipView;
    }

    @NonNull
    public static JifenPopXinrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopXinrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false and root is non-null, root only supplies layout parameters.
        // The cast holds only if the class registered for this layout is a subtype of this one.
        return (JifenPopXinrenBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_xinren, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JifenPopXinrenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopXinrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached tree that gets no layout parameters
        // from any parent.
        return (JifenPopXinrenBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_xinren, null, false, bindingComponent);
    }

    public static JifenPopXinrenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JifenPopXinrenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated jifen_pop_xinren. Otherwise the lookup by
        // layout id cannot produce this type and the cast fails.
        return (JifenPopXinrenBinding) bind(bindingComponent, view, R.layout.jifen_pop_xinren);
    }
}
