/*
 * Declares the typed binding for jifen_pop_shengji and exposes six views as final fields: four
 * plain Views and two TextViews. With no bindable variables, the binding only finds views, and
 * callers set text, visibility or listeners on them directly. Every inflate and bind overload ends
 * in DataBindingUtil or ViewDataBinding with this layout's id, using the default component when
 * none is given.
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
 * Binding for jifen_pop_shengji.
 */
public abstract class JifenPopShengjiBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers can attach click listeners without a cast.
     */
    @NonNull
    public final android.view.View actionButton;

    /**
     * A plain View; anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View jumpTipView;

    /**
     * Also held as a plain View rather than a TextView.
     */
    @NonNull
    public final android.view.View point2View;

    /**
     * A plain View; the binding never changes it.
     */
    @NonNull
    public final android.view.View pointAddView;

    /**
     * A TextView whose text is left to callers; nothing in the binding sets it.
     */
    @NonNull
    public final android.widget.TextView pointView;

    /**
     * Also written only by callers, never by the binding.
     */
    @NonNull
    public final android.widget.TextView textTipView;

    /**
     * The subclass passes views in this exact order, matching slots 1 to 6 of its bindings array.
     */
    protected JifenPopShengjiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View actionButton
            , android.view.View jumpTipView
            , android.view.View point2View
            , android.view.View pointAddView
            , android.widget.TextView pointView
            , android.widget.TextView textTipView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.jumpTipView = jumpTipView;
        this.point2View = point2View;
        this.pointAddView = pointAddView;
        this.pointView = pointView;
        this.textTipView = textTipView;
    }

    @NonNull
    public static JifenPopShengjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopShengjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; otherwise root only provides layout
        // params.
        return (JifenPopShengjiBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_shengji, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JifenPopShengjiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JifenPopShengjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so getRoot() must be placed into a container by the caller.
        return (JifenPopShengjiBinding) DataBindingUtil.inflate(inflater, R.layout.jifen_pop_shengji, null, false, bindingComponent);
    }

    public static JifenPopShengjiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JifenPopShengjiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout; the layout id selects the concrete
        // binding.
        return (JifenPopShengjiBinding) bind(bindingComponent, view, R.layout.jifen_pop_shengji);
    }
}
