/*
 * Declares the binding for the chart_pop_up layout: a close ImageView, a RecyclerView, a title
 * TextView and a bindable ChartDataDialog. getDialog returns what setDialog last stored. setDialog
 * is abstract, and the subclass also uses the dialog to handle the close click. The static inflate
 * and bind overloads all reach DataBindingUtil with R.layout.chart_pop_up, using the default
 * binding component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartDataDialog;

public abstract class ChartPopUpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    /**
     * This is a bindable property; ChartPopUpBindingImpl reports each change as property 50.
     */
    @Bindable
    protected ChartDataDialog mDialog;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    protected ChartPopUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView closeIv
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Nullable
    public ChartDataDialog getDialog() {
        // Returns null until setDialog has first been called.
        return mDialog;
    }

    /**
     * ChartPopUpBindingImpl stores the dialog, sets dirty bit 0x1, notifies property 50 and
     * requests a rebind.
     */
    public abstract void setDialog(@Nullable ChartDataDialog dialog);

    @NonNull
    public static ChartPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.<ChartPopUpBinding>inflate(inflater, R.layout.chart_pop_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChartPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is returned detached and without parent layout parameters.
        return android.databinding.DataBindingUtil.<ChartPopUpBinding>inflate(inflater, R.layout.chart_pop_up, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated chart_pop_up layout.
     */
    public static ChartPopUpBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartPopUpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view is of this type.
        return (ChartPopUpBinding)bind(bindingComponent, view, R.layout.chart_pop_up);
    }
}
