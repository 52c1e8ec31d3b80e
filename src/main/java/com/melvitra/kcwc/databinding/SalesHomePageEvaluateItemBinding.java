/*
 * Declares the handles for one evaluation item row, four views from the item layout, and its
 * bindable evaluateData slot, with static inflate and bind helpers that return this type. The
 * evaluate section includes this layout three times and holds each copy as a contained binding. A
 * subclass supplies setEvaluateData.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.see.salsehomepage.model.EvaluateHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SalesHomePageEvaluateItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView backgroundView;
    @NonNull
    public final TextView pointView;
    @NonNull
    public final CustomTextView showView;
    @NonNull
    public final TextView haopinView;
    /**
     * Set only through the subclass setter, and null until setEvaluateData runs.
     */
    @android.databinding.Bindable
    protected EvaluateHolder evaluateData;

    /**
     * Views are stored in the order given; the subclass decides which mapped slot feeds each
     * parameter.
     */
    protected SalesHomePageEvaluateItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTextView backgroundView
        , TextView pointView
        , CustomTextView showView
        , TextView haopinView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.pointView = pointView;
        this.showView = showView;
        this.haopinView = haopinView;
    }
    public abstract void setEvaluateData(@Nullable EvaluateHolder EvaluateData);
    @Nullable
    public EvaluateHolder getEvaluateData() {
        return evaluateData;
    }
    @NonNull
    public static SalesHomePageEvaluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageEvaluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item layout and casts the result. When attachToRoot is true, the view is
        // added to root.
        return (SalesHomePageEvaluateItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesHomePageEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageEvaluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, so the caller must attach the view.
        return (SalesHomePageEvaluateItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item, null, false, bindingComponent);
    }
    public static SalesHomePageEvaluateItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SalesHomePageEvaluateItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the item layout.
        return (SalesHomePageEvaluateItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item);
    }
}
