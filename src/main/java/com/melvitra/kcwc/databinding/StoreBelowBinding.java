/*
 * Declares the abstract binding type for the activity_storebelow layout, holding eleven of its
 * views as public final fields. Every inflate and bind overload ends in a data-binding call keyed
 * to R.layout.activity_storebelow. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the protected constructor, so the fields are fixed once the binding exists.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;

public abstract class StoreBelowBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionChecker;
    @NonNull
    public final TextView actionPoster;
    @NonNull
    public final TextView actionSort;
    @NonNull
    public final LinearLayout emptyContent;
    @NonNull
    public final TextView emptyHintMain;
    @NonNull
    public final TextView emptyHintSecond;
    @NonNull
    public final ListView list;
    @NonNull
    public final RelativeLayout releaseLayout;
    @NonNull
    public final BGARefreshLayout moduleRefreshLayout;
    @NonNull
    public final View titleBar;
    @NonNull
    public final RecyclerView topTabs;

    /**
     * Called by the subclass after view mapping; localFieldCount tells the base class how many
     * observable fields to track, and each view argument is stored as given.
     */
    protected StoreBelowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView actionChecker,
            TextView actionPoster, TextView actionSort, LinearLayout emptyContent, TextView emptyHintMain,
            TextView emptyHintSecond, ListView list, RelativeLayout releaseLayout,
            BGARefreshLayout moduleRefreshLayout, View titleBar, RecyclerView topTabs) {
        super(bindingComponent, root, localFieldCount);
        this.actionChecker = actionChecker;
        this.actionPoster = actionPoster;
        this.actionSort = actionSort;
        this.emptyContent = emptyContent;
        this.emptyHintMain = emptyHintMain;
        this.emptyHintSecond = emptyHintSecond;
        this.list = list;
        this.releaseLayout = releaseLayout;
        this.moduleRefreshLayout = moduleRefreshLayout;
        this.titleBar = titleBar;
        this.topTabs = topTabs;
    }

    @NonNull
    public static StoreBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the application's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing a subclass of this type for the layout; any
        // other result fails with ClassCastException here.
        return (StoreBelowBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_storebelow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoreBelowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the result is inflated without a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root view comes back unattached and gets no
        // layout params from a parent.
        return (StoreBelowBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_storebelow, null, false, bindingComponent);
    }

    public static StoreBelowBinding bind(@NonNull View view) {
        // Binds an already inflated view rather than creating one, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StoreBelowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_storebelow, since the layout id selects which binding
        // class is built.
        return (StoreBelowBinding)bind(bindingComponent, view, R.layout.activity_storebelow);
    }
}
