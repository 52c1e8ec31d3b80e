/*
 * Declares typed handles to the views of the fragment_check_in_success layout, among them a
 * NestedWebView, title texts, an icon, a back button and a guideline, plus a bindable
 * CheckInSuccessFragment slot. The inflate and bind overloads that lack a component fill in
 * DataBindingUtil's default one. They then inflate or bind that single layout and cast the result
 * to this type. The constructor stores each view once in a final field, so a subclass must resolve
 * them all first. The fragment setter is abstract for that subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.ticket.CheckInSuccessFragment;

public abstract class CheckInSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView footer;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.constraint.ConstraintLayout root;
    @NonNull
    public final com.melvitra.kcwc.view.posts.NestedWebView webView;
    /**
     * getCheckInSuccessFragment returns this as is, so it is null until a subclass setter stores
     * one.
     */
    @android.databinding.Bindable
    protected CheckInSuccessFragment checkInSuccessFragment;

    /**
     * Views come in an order unlike the field order, for example title first and footer last. A
     * subclass must pass them by position to match this signature.
     */
    protected CheckInSuccessBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView title, android.widget.ImageView icon, com.melvitra.kcwc.view.posts.NestedWebView webView
        , android.support.constraint.ConstraintLayout root, android.widget.ImageButton backButton
        , android.widget.TextView subtitle, android.support.constraint.Guideline guideline, android.widget.TextView content
        , android.widget.TextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.content = content;
        this.footer = footer;
        this.guideline = guideline;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        // Assigned from the root parameter, not from _root, which goes to the superclass.
        this.root = root;
        this.webView = webView;
    }
    public abstract void setCheckInSuccessFragment(@Nullable CheckInSuccessFragment checkInSuccessFragment);

    @Nullable
    public CheckInSuccessFragment getCheckInSuccessFragment() {
        return checkInSuccessFragment;
    }

    @NonNull
    public static CheckInSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckInSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CheckInSuccessBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_check_in_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CheckInSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckInSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller adds the returned root view to a container itself.
        return (CheckInSuccessBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_check_in_success, null, false, bindingComponent);
    }
    public static CheckInSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated elsewhere. The cast assumes it came from
     * fragment_check_in_success.
     */
    public static CheckInSuccessBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CheckInSuccessBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_check_in_success);
    }
}
