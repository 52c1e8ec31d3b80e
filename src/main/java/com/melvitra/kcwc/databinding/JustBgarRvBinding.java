/*
 * Exposes the two views of the just_bgar_rv layout: a BGARefreshLayout and a RecyclerView. It
 * carries no bindable data, so callers only use it to reach those views after inflating or
 * binding. The inflate overloads either take a parent and an attach flag or inflate detached.
 * Overloads that take no binding component fall back to DataBindingUtil's default one. Every path
 * ends in DataBindingUtil with the just_bgar_rv resource and a cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;

public abstract class JustBgarRvBinding extends ViewDataBinding {

    @NonNull
    public final BGARefreshLayout bgaRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the refresh layout and list view handed in by the concrete subclass. Because the
     * fields are final and public, these references never change for the life of the binding.
     */
    protected JustBgarRvBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            BGARefreshLayout bgaRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.bgaRefreshLayout = bgaRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static JustBgarRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then follows the same path as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JustBgarRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because just_bgar_rv is the layout tied to this binding class. When
        // attachToRoot is true, the inflated hierarchy is added to root.
        return (JustBgarRvBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.just_bgar_rv, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static JustBgarRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component. The caller is responsible for adding the
        // root view to a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JustBgarRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false returns the root view unattached.
        return (JustBgarRvBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.just_bgar_rv, null, false, bindingComponent);
    }

    public static JustBgarRvBinding bind(@NonNull View view) {
        // Binds an already inflated just_bgar_rv hierarchy using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JustBgarRvBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view passed in must be the root of just_bgar_rv, otherwise the cast to this type
        // fails.
        return (JustBgarRvBinding) bind(bindingComponent,
                view, R.layout.just_bgar_rv);
    }
}
