/*
 * Declares the typed view handles and the bindable evaluateData slot for the evaluate section
 * layout, plus static inflate and bind helpers that return this type. The constructor stores every
 * handle and registers the three nested item bindings as contained bindings, so rebinds the items
 * request are routed through this binding. A subclass supplies setEvaluateData.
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
import com.melvitra.kcwc.view.FlowLayout;

public abstract class SalesHomePageEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final SalesHomePageEvaluateItemBinding evaluateItemOne;
    @NonNull
    public final TextView dabaiView;
    @NonNull
    public final TextView pointView;
    @NonNull
    public final FlowLayout tagsLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SalesHomePageEvaluateItemBinding evaluateItemTwo;
    @NonNull
    public final View pointDivider;
    @NonNull
    public final SalesHomePageEvaluateItemBinding evaluateItemThree;
    /**
     * Written only by the subclass setter; getEvaluateData returns it, and it is null until set.
     */
    @android.databinding.Bindable
    protected EvaluateHolder evaluateData;

    /**
     * localFieldCount is the number of observed local fields the subclass tracks. The three item
     * bindings arrive already inflated from include slots.
     */
    protected SalesHomePageEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SalesHomePageEvaluateItemBinding evaluateItemOne
        , TextView dabaiView
        , TextView pointView
        , FlowLayout tagsLayout
        , TextView titleView
        , SalesHomePageEvaluateItemBinding evaluateItemTwo
        , View pointDivider
        , SalesHomePageEvaluateItemBinding evaluateItemThree) {
        super(bindingComponent, root, localFieldCount);
        this.evaluateItemOne = evaluateItemOne;
        // Each item is linked to this binding right after its field is assigned, so the item's
        // binding work runs as part of this binding's passes.
        setContainedBinding(this.evaluateItemOne);
        this.dabaiView = dabaiView;
        this.pointView = pointView;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.evaluateItemTwo = evaluateItemTwo;
        setContainedBinding(this.evaluateItemTwo);
        this.pointDivider = pointDivider;
        this.evaluateItemThree = evaluateItemThree;
        setContainedBinding(this.evaluateItemThree);
    }
    public abstract void setEvaluateData(@Nullable EvaluateHolder EvaluateData);
    @Nullable
    public EvaluateHolder getEvaluateData() {
        return evaluateData;
    }
    @NonNull
    public static SalesHomePageEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; to supply one explicitly, use the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout, and the cast relies on that binding
        // being of this type.
        return (SalesHomePageEvaluateBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesHomePageEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with root null and attachToRoot false, so the caller must add the
        // view itself.
        return (SalesHomePageEvaluateBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate, null, false, bindingComponent);
    }
    public static SalesHomePageEvaluateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SalesHomePageEvaluateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a view already inflated from this layout; the layout id lets the library map its
        // views.
        return (SalesHomePageEvaluateBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate);
    }
}
