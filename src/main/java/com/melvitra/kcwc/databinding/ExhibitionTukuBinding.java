/*
 * Declares the typed view references and the activity variable for the fragment_exhibiton_tuku
 * layout, and gives static factories that inflate or bind that layout and cast the result to this
 * type. Subclass constructors pass already resolved views up to the protected constructor, which
 * stores them in final fields and registers the included onePicHwView binding as a child. The
 * activity field is the only bound variable. setActivity is abstract so each subclass decides what
 * a new value triggers, while getActivity reads the field directly.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity;

public abstract class ExhibitionTukuBinding extends ViewDataBinding {
    /**
     * A binding of an included layout rather than a plain view; the constructor registers it with
     * setContainedBinding.
     */
    @NonNull
    public final OnePicHwViewBinding onePicHwView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView eventName;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final GridView filterGridView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    // variables
    @Bindable
    protected ExhibitionTukuActivity activity;

    protected ExhibitionTukuBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , OnePicHwViewBinding onePicHwView
        , View divider
        , TextView eventName
        , ImageView closeButton
        , GridView filterGridView
        , AppBarLayout appBarLayout
        , CoordinatorLayout coordinatorLayout
        , BGARefreshLayout refreshLayout
        , ConstraintLayout layoutRoot
        , RecyclerView recyclerView
        , ImageButton shareButton
        , ImageView tabIcon
        , TabLayout tabLayout
        , ImageButton backButton
        , TextView titleBarText
        , Guideline topLine
    ) {
        // _localFieldCount tells the base class how many observed fields, such as included
        // bindings, the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.onePicHwView = onePicHwView;
        // Registers the included binding as contained by this one, so the two are handled as
        // parent and child.
        setContainedBinding(this.onePicHwView);
        this.divider = divider;
        this.eventName = eventName;
        this.closeButton = closeButton;
        this.filterGridView = filterGridView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.tabIcon = tabIcon;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }
    public abstract void setActivity(@Nullable  ExhibitionTukuActivity activity);
    @Nullable
    public ExhibitionTukuActivity getActivity() {
        return activity;
    }
    @NonNull
    public static ExhibitionTukuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionTukuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to that parent;
        // the cast relies on the layout yielding a subclass of this type.
        return (ExhibitionTukuBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibiton_tuku, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitionTukuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionTukuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return (ExhibitionTukuBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibiton_tuku, null, false, bindingComponent);
    }
    public static ExhibitionTukuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExhibitionTukuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return (ExhibitionTukuBinding)bind(bindingComponent, view, R.layout.fragment_exhibiton_tuku);
    }
}
