/*
 * Abstract typed handle on the details organisations layout. It holds six plain views plus an
 * OrgsItemBinding for an included layout, and a bindable OrgListHolder set through the abstract
 * setOrgsHolder. The constructor registers the included binding with setContainedBinding so the
 * library treats it as a child of this binding. The static inflate and bind overloads all resolve
 * to the same layout resource. They fall back to DataBindingUtil's default component when none is
 * given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgListHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class LimitDiscountOrgsBinding extends ViewDataBinding {

    @NonNull
    public final TextView orgName;
    @NonNull
    public final CustomTextView orgDesc;
    /**
     * This is a binding, not a View. The included layout's own views are reached through it.
     */
    @NonNull
    public final OrgsItemBinding includeLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView orgTitle;
    @NonNull
    public final View topBg;
    @NonNull
    public final View topDivider;

    /**
     * Views and the included binding arrive in this fixed order, and a subclass must match it.
     */
    protected LimitDiscountOrgsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView orgName
        , CustomTextView orgDesc
        , OrgsItemBinding includeLayout
        , ConstraintLayout root
        , TextView orgTitle
        , View topBg
        , View topDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orgName = orgName;
        this.orgDesc = orgDesc;
        this.includeLayout = includeLayout;
        // Runs right after the field is assigned, so the call receives the stored included binding
        // and links it as a child of this one.
        setContainedBinding(this.includeLayout);
        this.root = root;
        this.orgTitle = orgTitle;
        this.topBg = topBg;
        this.topDivider = topDivider;
    }
    /**
     * Nothing in this class passes the holder on to includeLayout.
     */
    public abstract void setOrgsHolder(@Nullable OrgListHolder OrgsHolder);
    @Nullable
    public OrgListHolder getOrgsHolder() {
        return orgsHolder;
    }
    /**
     * Null until setOrgsHolder stores a value.
     */
    @android.databinding.Bindable
    protected OrgListHolder orgsHolder;

    @NonNull
    public static LimitDiscountOrgsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountOrgsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root. With false, root only gives layout
        // parameters.
        return (LimitDiscountOrgsBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_orgs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LimitDiscountOrgsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so this delegates to the detached two-argument form.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountOrgsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, so the caller must add the returned root view to a hierarchy.
        return (LimitDiscountOrgsBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_orgs, null, false, bindingComponent);
    }
    public static LimitDiscountOrgsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LimitDiscountOrgsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the organisations layout instead of inflating a new
        // one.
        return (LimitDiscountOrgsBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_orgs);
    }
}
