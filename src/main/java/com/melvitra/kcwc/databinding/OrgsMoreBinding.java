/*
 * Declares the view fields, the bindable MoreOrgDialogFragment and the inflate and bind entry
 * points for the more-organisations dialog layout. The dialog fragment is kept so the concrete
 * subclass can send the close button to it; everything else is view references assigned once in
 * the constructor. Every entry point resolves to DataBindingUtil or the base bind with
 * fragment_limit_discount_details_orgs_more, and the default component is used when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.MoreOrgDialogFragment;

public abstract class OrgsMoreBinding extends ViewDataBinding {

    /**
     * Stays null until set; OrgsMoreBindingImpl reads it on each close click and skips the call
     * when it is null.
     */
    @android.databinding.Bindable
    protected MoreOrgDialogFragment mMoreDialog;

    // views
    @NonNull
    public final RecyclerView carsList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topGuideline;

    protected OrgsMoreBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView carsList
        , ConstraintLayout rootLayout
        , ImageButton closeButton
        , TextView titleText
        , Guideline topGuideline
    ) {
        // Each view reference is stored exactly as the subclass passes it; no lookups or contained
        // bindings happen here.
        super(_bindingComponent, _root, _localFieldCount);
        this.carsList = carsList;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }
    //getters and abstract setters
    @Nullable
    public MoreOrgDialogFragment getMoreDialog() {
        return mMoreDialog;
    }

    /**
     * OrgsMoreBindingImpl implements this by storing the fragment, raising a dirty bit, notifying
     * observers and requesting a rebind.
     */
    public abstract void setMoreDialog(@Nullable MoreOrgDialogFragment moreDialog);

    @NonNull
    public static OrgsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrgsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OrgsMoreBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_orgs_more, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrgsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrgsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the dialog root is attached nowhere until the caller places
        // it.
        return (OrgsMoreBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_limit_discount_details_orgs_more,
                null, false, bindingComponent);
    }

    public static OrgsMoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrgsMoreBinding bind(@NonNull View view,
                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the more-organisations layout.
        return (OrgsMoreBinding) bind(bindingComponent, view, R.layout.fragment_limit_discount_details_orgs_more);
    }
}
