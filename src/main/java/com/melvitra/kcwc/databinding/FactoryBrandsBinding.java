/*
 * Holds typed view references and a SelectFactoryFragment variable for the fragment_factory_brands
 * layout, with static factories that inflate or bind that layout. A concrete subclass resolves the
 * views and hands them to the protected constructor, which only stores them in final fields.
 * setFragment is abstract, so each subclass decides what a new fragment triggers, and getFragment
 * returns the stored field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectFactory.SelectFactoryFragment;

public abstract class FactoryBrandsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View indexBar;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final Guideline topLine;
    @NonNull
    public final TextView sideBarHint;
    // variables
    @Bindable
    protected SelectFactoryFragment fragment;

    protected FactoryBrandsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , ImageView backButton
        , View indexBar
        , TextView titleName
        , RecyclerView recyclerView
        , TextView okButton
        , Guideline topLine
        , TextView sideBarHint
    ) {
        // The base class uses _localFieldCount to size its tracking of observed fields; a subclass
        // with nothing to observe passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.indexBar = indexBar;
        this.titleName = titleName;
        this.recyclerView = recyclerView;
        this.okButton = okButton;
        this.topLine = topLine;
        this.sideBarHint = sideBarHint;
    }
    public abstract void setFragment(@Nullable  SelectFactoryFragment fragment);
    @Nullable
    public SelectFactoryFragment getFragment() {
        return fragment;
    }
    @NonNull
    public static FactoryBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FactoryBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on this layout producing a subclass of this type; a non-null root with
        // attachToRoot true adds the view to that parent.
        return (FactoryBrandsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_factory_brands, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FactoryBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FactoryBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is unattached.
        return (FactoryBrandsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_factory_brands, null, false, bindingComponent);
    }
    public static FactoryBrandsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FactoryBrandsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from fragment_factory_brands rather than inflating a
        // new one.
        return (FactoryBrandsBinding)bind(bindingComponent, view, R.layout.fragment_factory_brands);
    }
}
