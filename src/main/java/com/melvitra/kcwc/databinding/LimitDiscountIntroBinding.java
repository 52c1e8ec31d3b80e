/*
 * Abstract typed handle on the details intro layout. It holds six views as final fields, among
 * them a WebView, plus a bindable RichContentHolder that the abstract setIntroHolder sets and
 * getIntroHolder reads back. Every static inflate and bind overload resolves to that one layout
 * resource. The ones without a parent inflate detached, and the ones without a component use
 * DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.limitdiscount.view.RichContentHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class LimitDiscountIntroBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView noTag;
    /**
     * This is a view field of the binding. It is separate from getRoot() and from the root
     * parameter of the inflate methods.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topBg;
    @NonNull
    public final View topDivider;
    @NonNull
    public final WebView webView;

    /**
     * Views arrive in a fixed order that the subclass must follow. Each one is stored unchanged
     * after the superclass call.
     */
    protected LimitDiscountIntroBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView noTag
        , ConstraintLayout root
        , TextView titleText
        , View topBg
        , View topDivider
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noTag = noTag;
        this.root = root;
        this.titleText = titleText;
        this.topBg = topBg;
        this.topDivider = topDivider;
        this.webView = webView;
    }
    /**
     * The implementation only stores the holder. setVariable routes the single id 50 here.
     */
    public abstract void setIntroHolder(@Nullable RichContentHolder IntroHolder);
    @Nullable
    public RichContentHolder getIntroHolder() {
        return introHolder;
    }
    /**
     * Null until setIntroHolder stores a value.
     */
    @android.databinding.Bindable
    protected RichContentHolder introHolder;

    @NonNull
    public static LimitDiscountIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the intro view is added to root. With false, root only supplies
        // layout parameters.
        return (LimitDiscountIntroBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_intr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LimitDiscountIntroBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller must place the returned view
        // itself.
        return (LimitDiscountIntroBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_intr, null, false, bindingComponent);
    }
    public static LimitDiscountIntroBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LimitDiscountIntroBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the intro layout instead of inflating a new one.
        return (LimitDiscountIntroBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_intr);
    }
}
