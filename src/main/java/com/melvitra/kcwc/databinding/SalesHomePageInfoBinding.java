/*
 * Declares handles for the info section layout: text views, a price CustomTextView, two image
 * views, and the ConstraintLayout helpers, one Barrier and two Guideline objects. It also holds
 * the bindable infoPresenter. The constructor stores each handle as passed, while a subclass
 * supplies the setter and maps view slots to parameters. Static inflate and bind helpers go
 * through DataBindingUtil with the info layout and cast the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.see.salsehomepage.model.InfoHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SalesHomePageInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    /**
     * Barrier and Guideline are ConstraintLayout helpers that only position other views and draw
     * nothing; they are held here like the rest.
     */
    @NonNull
    public final Barrier infoBarrier;
    @NonNull
    public final CustomTextView priceView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView arrowView;
    /**
     * Null until the subclass setter runs; getInfoPresenter returns it as it is.
     */
    @android.databinding.Bindable
    protected InfoHolder infoPresenter;

    /**
     * Fourteen handles in a fixed order. Callers must keep this order, because several parameters
     * share the TextView type and a swapped pair would still compile.
     */
    protected SalesHomePageInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView labelView
        , TextView valueView
        , Barrier infoBarrier
        , CustomTextView priceView
        , ImageView iconView
        , Guideline startGuideline
        , TextView subtitleView
        , TextView captionView
        , TextView detailView
        , TextView extraView
        , TextView remarkView
        , TextView footerView
        , Guideline endGuideline
        , ImageView arrowView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.infoBarrier = infoBarrier;
        this.priceView = priceView;
        this.iconView = iconView;
        this.startGuideline = startGuideline;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.remarkView = remarkView;
        this.footerView = footerView;
        this.endGuideline = endGuideline;
        this.arrowView = arrowView;
    }
    public abstract void setInfoPresenter(@Nullable InfoHolder InfoPresenter);
    @Nullable
    public InfoHolder getInfoPresenter() {
        return infoPresenter;
    }
    @NonNull
    public static SalesHomePageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root. The cast relies on the layout
        // yielding this binding type.
        return (SalesHomePageInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesHomePageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesHomePageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, so the caller must attach the view.
        return (SalesHomePageInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_home_page_info, null, false, bindingComponent);
    }
    public static SalesHomePageInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SalesHomePageInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a view already inflated from the info layout.
        return (SalesHomePageInfoBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_home_page_info);
    }
}
