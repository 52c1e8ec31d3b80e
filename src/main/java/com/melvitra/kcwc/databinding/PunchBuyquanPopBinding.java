/*
 * Holds the views of the punch_buyquan_pop layout, with a static set of factories that create such
 * a binding. The views are a background view, a close icon, a text view and two buttons under a
 * ConstraintLayout root. Shorter inflate and bind overloads supply the default binding component,
 * and inflate(inflater) also a null parent without attaching. They then delegate to
 * DataBindingUtil or ViewDataBinding.bind with the same layout id. The concrete subclass resolves
 * the views and passes them into the constructor; no bindable variable is declared.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PunchBuyquanPopBinding extends ViewDataBinding {
    @NonNull
    public final View bg;
    @NonNull
    public final Button buttonLeft;
    @NonNull
    public final Button buttonRight;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textContent;

    /**
     * The View parameter root goes to ViewDataBinding; the public root field takes root1, the
     * ConstraintLayout, so inside this constructor root means the parameter.
     */
    protected PunchBuyquanPopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View bg, Button buttonLeft, Button buttonRight, ImageView close, ConstraintLayout root1, TextView textContent) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.close = close;
        this.root = root1;
        this.textContent = textContent;
    }

    @NonNull
    public static PunchBuyquanPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchBuyquanPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PunchBuyquanPopBinding)DataBindingUtil.inflate(inflater, R.layout.punch_buyquan_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchBuyquanPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchBuyquanPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PunchBuyquanPopBinding)DataBindingUtil.inflate(inflater, R.layout.punch_buyquan_pop, (ViewGroup)null, false, bindingComponent);
    }

    public static PunchBuyquanPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout, using the given component.
     */
    public static PunchBuyquanPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PunchBuyquanPopBinding)bind(bindingComponent, view, R.layout.punch_buyquan_pop);
    }
}
